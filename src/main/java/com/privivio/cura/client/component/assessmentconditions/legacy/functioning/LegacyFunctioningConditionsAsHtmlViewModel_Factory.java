/*
 * Builds functioning view models for Dagger in two stages: get() first constructs the object with
 * the condition service, then passes five more dependencies to it through
 * OverviewViewModel_MembersInjector. The six providers are stored once, when the factory is built,
 * and each of them is queried again on every get(), so each call returns a new view model holding
 * whatever those providers return at that moment. Two create overloads accept either javax.inject
 * or Dagger providers; the javax.inject ones are wrapped, so every field holds the same provider
 * type.
 */
package com.privivio.cura.client.component.assessmentconditions.legacy.functioning;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.OverviewViewModel_MembersInjector;
import com.privivio.cura.kotlin.modules.assessmentmodule.ILegacyFunctioningConditionServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LegacyFunctioningConditionsAsHtmlViewModel_Factory implements Factory<LegacyFunctioningConditionsAsHtmlViewModel> {
  /**
   * Only this provider feeds the constructor; the other five are used for field injection after
   * the object exists.
   */
  private final Provider<ILegacyFunctioningConditionServiceAPI> legacyFunctioningConditionServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  public LegacyFunctioningConditionsAsHtmlViewModel_Factory(
      Provider<ILegacyFunctioningConditionServiceAPI> legacyFunctioningConditionServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider, Provider<CuraLogger> curaLoggerProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    // The constructor stores the providers and calls none of them, so nothing is resolved until
    // get() runs.
    this.legacyFunctioningConditionServiceProvider = legacyFunctioningConditionServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
  }

  @Override
  public LegacyFunctioningConditionsAsHtmlViewModel get() {
    // The constructor chain runs before any of the five injected fields are assigned, so code
    // reached from the constructor cannot rely on them.
    LegacyFunctioningConditionsAsHtmlViewModel instance = newInstance(legacyFunctioningConditionServiceProvider.get());
    // These five calls use the same order as the members injector's injectMembers; keep both in
    // step when a dependency is added or removed.
    OverviewViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    OverviewViewModel_MembersInjector.injectDialogService(instance, dialogServiceProvider.get());
    OverviewViewModel_MembersInjector.injectResourceManager(instance, resourceManagerProvider.get());
    OverviewViewModel_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    OverviewViewModel_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    // The factory keeps no cached instance, so every get() returns a distinct view model.
    return instance;
  }

  /**
   * This overload is for javax.inject providers: each one is adapted with
   * Providers.asDaggerProvider before reaching the constructor, so the stored fields share one
   * provider type.
   */
  public static LegacyFunctioningConditionsAsHtmlViewModel_Factory create(
      javax.inject.Provider<ILegacyFunctioningConditionServiceAPI> legacyFunctioningConditionServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider) {
    return new LegacyFunctioningConditionsAsHtmlViewModel_Factory(Providers.asDaggerProvider(legacyFunctioningConditionServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(viewModelStorageProvider));
  }

  /**
   * This overload is for Dagger providers, which are passed through unchanged.
   */
  public static LegacyFunctioningConditionsAsHtmlViewModel_Factory create(
      Provider<ILegacyFunctioningConditionServiceAPI> legacyFunctioningConditionServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider, Provider<CuraLogger> curaLoggerProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    return new LegacyFunctioningConditionsAsHtmlViewModel_Factory(legacyFunctioningConditionServiceProvider, asyncExecutorProvider, dialogServiceProvider, resourceManagerProvider, curaLoggerProvider, viewModelStorageProvider);
  }

  /**
   * Calls the constructor only: an instance made here has none of the five overview fields set
   * until something injects them, for example the members injector.
   */
  public static LegacyFunctioningConditionsAsHtmlViewModel newInstance(
      ILegacyFunctioningConditionServiceAPI legacyFunctioningConditionService) {
    return new LegacyFunctioningConditionsAsHtmlViewModel(legacyFunctioningConditionService);
  }
}
