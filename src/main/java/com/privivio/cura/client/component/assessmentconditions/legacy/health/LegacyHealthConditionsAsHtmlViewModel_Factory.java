/*
 * Builds health view models for Dagger in two stages: construct the object with the health
 * condition service, then assign five overview dependencies through
 * OverviewViewModel_MembersInjector. Providers are stored at construction and queried again on
 * every get(), so each call yields a fresh view model. The create overloads accept javax.inject or
 * Dagger providers and wrap the former, so the fields hold one provider type.
 */
package com.privivio.cura.client.component.assessmentconditions.legacy.health;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.OverviewViewModel_MembersInjector;
import com.privivio.cura.kotlin.modules.assessmentmodule.ILegacyHealthConditionServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LegacyHealthConditionsAsHtmlViewModel_Factory implements Factory<LegacyHealthConditionsAsHtmlViewModel> {
  /**
   * Unlike the functioning factory, this field is named healthConditionServiceProvider; it is the
   * only provider used by the constructor.
   */
  private final Provider<ILegacyHealthConditionServiceAPI> healthConditionServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  public LegacyHealthConditionsAsHtmlViewModel_Factory(
      Provider<ILegacyHealthConditionServiceAPI> healthConditionServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider, Provider<CuraLogger> curaLoggerProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    // The providers are stored without being called; resolution is deferred to get().
    this.healthConditionServiceProvider = healthConditionServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
  }

  @Override
  public LegacyHealthConditionsAsHtmlViewModel get() {
    // The constructor chain runs before the five fields below are assigned, so it cannot depend on
    // them.
    LegacyHealthConditionsAsHtmlViewModel instance = newInstance(healthConditionServiceProvider.get());
    // The injection order is the same as in the health members injector; change both together.
    OverviewViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    OverviewViewModel_MembersInjector.injectDialogService(instance, dialogServiceProvider.get());
    OverviewViewModel_MembersInjector.injectResourceManager(instance, resourceManagerProvider.get());
    OverviewViewModel_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    OverviewViewModel_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    // No instance is cached here, so each get() returns a distinct view model.
    return instance;
  }

  /**
   * For javax.inject providers: each one is adapted with Providers.asDaggerProvider before being
   * stored.
   */
  public static LegacyHealthConditionsAsHtmlViewModel_Factory create(
      javax.inject.Provider<ILegacyHealthConditionServiceAPI> healthConditionServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider) {
    return new LegacyHealthConditionsAsHtmlViewModel_Factory(Providers.asDaggerProvider(healthConditionServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(viewModelStorageProvider));
  }

  /**
   * For Dagger providers, which are forwarded unchanged.
   */
  public static LegacyHealthConditionsAsHtmlViewModel_Factory create(
      Provider<ILegacyHealthConditionServiceAPI> healthConditionServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider, Provider<CuraLogger> curaLoggerProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    return new LegacyHealthConditionsAsHtmlViewModel_Factory(healthConditionServiceProvider, asyncExecutorProvider, dialogServiceProvider, resourceManagerProvider, curaLoggerProvider, viewModelStorageProvider);
  }

  /**
   * Constructor only: the result lacks the five overview fields until a members injector or the
   * factory's get() assigns them.
   */
  public static LegacyHealthConditionsAsHtmlViewModel newInstance(
      ILegacyHealthConditionServiceAPI healthConditionService) {
    return new LegacyHealthConditionsAsHtmlViewModel(healthConditionService);
  }
}
