/*
 * A Dagger factory that builds a ReferencedConditionsOverviewViewModel in two steps. First it
 * calls the four-argument constructor with the view model's own dependencies, then it sets five
 * fields of the OverviewViewModel base class through that class's members injector. It keeps one
 * provider per dependency and asks each one for a value on every get call, so whether instances
 * are shared between view models depends on how those providers are scoped. The static create
 * methods build a factory from either Dagger or javax.inject providers, and newInstance is the
 * bare constructor call that get starts from.
 */
package com.privivio.cura.client.component.assessmentconditions.referencedconditions;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.OverviewViewModel_MembersInjector;
import com.privivio.cura.kotlin.modules.assessmentmodule.IReferencedConditionsServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * A {@link Factory} for {@link ReferencedConditionsOverviewViewModel}.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava"
})
public final class ReferencedConditionsOverviewViewModel_Factory implements Factory<ReferencedConditionsOverviewViewModel> {
  // The first four providers feed the view model constructor through newInstance, in this order.
  private final Provider<IReferencedConditionsServiceAPI> referencedConditionsServiceProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  // From here on, the providers feed the base-class members that get sets after construction.
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  // This second ResourceManager provider, kept apart from the constructor one, feeds the
  // base-class resource manager field. The two providers may yield the same instance or different
  // ones.
  private final Provider<ResourceManager> resourceManagerProvider2;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  // Argument order matters because two parameters share the type ResourceManager. Swapping them
  // would still compile but would send each provider to the other field.
  public ReferencedConditionsOverviewViewModel_Factory(
      Provider<IReferencedConditionsServiceAPI> referencedConditionsServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider, Provider<CitizenContext> citizenContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider2, Provider<CuraLogger> curaLoggerProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    this.referencedConditionsServiceProvider = referencedConditionsServiceProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.resourceManagerProvider2 = resourceManagerProvider2;
    this.curaLoggerProvider = curaLoggerProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
  }

  @Override
  public ReferencedConditionsOverviewViewModel get() {
    // Construction comes first so the instance exists before the base-class fields are set on it.
    ReferencedConditionsOverviewViewModel instance = newInstance(referencedConditionsServiceProvider.get(), valueSetServiceProvider.get(), citizenContextProvider.get(), resourceManagerProvider.get());
    // The five base-class members are set one after another in a fixed sequence. Until this point
    // those fields hold no injected value.
    OverviewViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    OverviewViewModel_MembersInjector.injectDialogService(instance, dialogServiceProvider.get());
    OverviewViewModel_MembersInjector.injectResourceManager(instance, resourceManagerProvider2.get());
    OverviewViewModel_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    OverviewViewModel_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    return instance;
  }

  // Each javax.inject provider is wrapped with Providers.asDaggerProvider so it fits the
  // Dagger-typed fields, and the result goes to the constructor.
  public static ReferencedConditionsOverviewViewModel_Factory create(
      javax.inject.Provider<IReferencedConditionsServiceAPI> referencedConditionsServiceProvider,
      javax.inject.Provider<ValueSetService> valueSetServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider2,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider) {
    return new ReferencedConditionsOverviewViewModel_Factory(Providers.asDaggerProvider(referencedConditionsServiceProvider), Providers.asDaggerProvider(valueSetServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(resourceManagerProvider2), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(viewModelStorageProvider));
  }

  // This overload takes providers that already have the Dagger type and passes them straight
  // through.
  public static ReferencedConditionsOverviewViewModel_Factory create(
      Provider<IReferencedConditionsServiceAPI> referencedConditionsServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider, Provider<CitizenContext> citizenContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider2, Provider<CuraLogger> curaLoggerProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    return new ReferencedConditionsOverviewViewModel_Factory(referencedConditionsServiceProvider, valueSetServiceProvider, citizenContextProvider, resourceManagerProvider, asyncExecutorProvider, dialogServiceProvider, resourceManagerProvider2, curaLoggerProvider, viewModelStorageProvider);
  }

  // This only calls the constructor. It leaves out the base-class member injection that get
  // performs afterwards.
  public static ReferencedConditionsOverviewViewModel newInstance(
      IReferencedConditionsServiceAPI referencedConditionsService, ValueSetService valueSetService,
      CitizenContext citizenContext, ResourceManager resourceManager) {
    return new ReferencedConditionsOverviewViewModel(referencedConditionsService, valueSetService, citizenContext, resourceManager);
  }
}
