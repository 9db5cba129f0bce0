/*
 * Builds a BriefAsHtmlViewModel for Dagger in two stages: get() first runs the five-argument
 * constructor through newInstance, then sets five more members through the static inject methods
 * of OverviewViewModel_MembersInjector. Ten providers are held, one for each value requested. A
 * type that is both a constructor argument and an injected member therefore has two providers, and
 * get() draws from each one separately. The create overloads only build the factory, converting
 * javax.inject providers into Dagger providers when needed, and no provider is called until get()
 * runs.
 */
package com.privivio.cura.client.component.brief;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.OverviewViewModel_MembersInjector;
import com.privivio.cura.kotlin.modules.citizensummarymodule.IBriefGeneratorServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BriefAsHtmlViewModel_Factory implements Factory<BriefAsHtmlViewModel> {
  // Constructor argument only; the member-injected ResourceManager comes from
  // resourceManagerProvider2 instead.
  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<IBriefGeneratorServiceAPI> briefServiceAPIProvider;

  // Feeds the injectAsyncExecutor call, not the constructor; its value is a separate get() result
  // from asyncExecutorProvider, so whether both slots hold one object depends on how the providers
  // are scoped.
  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  // Feeds injectDialogService only; the constructor's DialogService comes from
  // dialogServiceProvider.
  private final Provider<DialogService> dialogServiceProvider2;

  private final Provider<ResourceManager> resourceManagerProvider2;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  // Stores the providers without calling them; the argument order must match the calls in both
  // create methods, since several parameters share a type and a swapped pair would still compile.
  public BriefAsHtmlViewModel_Factory(Provider<ResourceManager> resourceManagerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider, Provider<UserContext> userContextProvider,
      Provider<IBriefGeneratorServiceAPI> briefServiceAPIProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<DialogService> dialogServiceProvider2,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.userContextProvider = userContextProvider;
    this.briefServiceAPIProvider = briefServiceAPIProvider;
    this.asyncExecutorProvider2 = asyncExecutorProvider2;
    this.dialogServiceProvider2 = dialogServiceProvider2;
    this.resourceManagerProvider2 = resourceManagerProvider2;
    this.curaLoggerProvider = curaLoggerProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
  }

  @Override
  public BriefAsHtmlViewModel get() {
    // Constructor injection comes first, so the instance exists before members can be set on it;
    // each get() here may build a new dependency or return a shared one.
    BriefAsHtmlViewModel instance = newInstance(resourceManagerProvider.get(), asyncExecutorProvider.get(), dialogServiceProvider.get(), userContextProvider.get(), briefServiceAPIProvider.get());
    // Members are set after construction, so the BriefAsHtmlViewModel constructor cannot rely on
    // these five values being present yet.
    OverviewViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    OverviewViewModel_MembersInjector.injectDialogService(instance, dialogServiceProvider2.get());
    OverviewViewModel_MembersInjector.injectResourceManager(instance, resourceManagerProvider2.get());
    OverviewViewModel_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    OverviewViewModel_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    return instance;
  }

  // Accepts javax.inject providers and wraps each with Providers.asDaggerProvider before passing
  // them on in the same order.
  public static BriefAsHtmlViewModel_Factory create(
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<IBriefGeneratorServiceAPI> briefServiceAPIProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2,
      javax.inject.Provider<DialogService> dialogServiceProvider2,
      javax.inject.Provider<ResourceManager> resourceManagerProvider2,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider) {
    return new BriefAsHtmlViewModel_Factory(Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(briefServiceAPIProvider), Providers.asDaggerProvider(asyncExecutorProvider2), Providers.asDaggerProvider(dialogServiceProvider2), Providers.asDaggerProvider(resourceManagerProvider2), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(viewModelStorageProvider));
  }

  // Overload for providers that are already of the Dagger type; passes them through unchanged.
  public static BriefAsHtmlViewModel_Factory create(
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider, Provider<UserContext> userContextProvider,
      Provider<IBriefGeneratorServiceAPI> briefServiceAPIProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<DialogService> dialogServiceProvider2,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    return new BriefAsHtmlViewModel_Factory(resourceManagerProvider, asyncExecutorProvider, dialogServiceProvider, userContextProvider, briefServiceAPIProvider, asyncExecutorProvider2, dialogServiceProvider2, resourceManagerProvider2, curaLoggerProvider, viewModelStorageProvider);
  }

  // Only runs the constructor; an instance made here has none of the five members set, so a caller
  // using it directly must inject them itself, as get() does.
  public static BriefAsHtmlViewModel newInstance(ResourceManager resourceManager,
      AsyncExecutor asyncExecutor, DialogService dialogService, UserContext userContext,
      IBriefGeneratorServiceAPI briefServiceAPI) {
    return new BriefAsHtmlViewModel(resourceManager, asyncExecutor, dialogService, userContext, briefServiceAPI);
  }
}
