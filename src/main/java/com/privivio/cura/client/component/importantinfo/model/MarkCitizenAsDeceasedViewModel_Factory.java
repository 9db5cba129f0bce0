/*
 * Creates MarkCitizenAsDeceasedViewModel instances by implementing Dagger's Factory interface. It
 * holds fourteen providers: the first five feed the view model's constructor, and the other nine
 * feed base-class members that DialogViewModel2_MembersInjector sets after construction. Each call
 * to get() calls every provider once and builds a new view model. Two static create overloads
 * build the factory, one of which wraps javax.inject providers as Dagger providers. newInstance
 * creates a view model through the constructor alone.
 */
package com.privivio.cura.client.component.importantinfo.model;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MarkCitizenAsDeceasedViewModel_Factory implements Factory<MarkCitizenAsDeceasedViewModel> {
  /**
   * The first five providers match, in order, the parameters of the view model's constructor.
   */
  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CitizenService> citizenServiceProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<CuraBus> curaBusProvider;

  /**
   * This provider and the eight after it supply DialogViewModel2 members, injected only after the
   * constructor has returned.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  /**
   * A second DialogService provider: the first feeds the view model's own field through the
   * constructor, and this one feeds the base-class member. Whether both give the same object
   * depends on how the providers are bound.
   */
  private final Provider<DialogService> dialogServiceProvider2;

  private final Provider<NavigationService> navigationServiceProvider;

  /**
   * Separate from resourceManagerProvider, which only reaches the constructor, where it builds the
   * date validators; this one is injected into the base class.
   */
  private final Provider<ResourceManager> resourceManagerProvider2;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  /**
   * Only stores the providers; none is called until get().
   */
  public MarkCitizenAsDeceasedViewModel_Factory(
      Provider<CitizenContext> citizenContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider2,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    this.citizenContextProvider = citizenContextProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.citizenServiceProvider = citizenServiceProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.curaBusProvider = curaBusProvider;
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

  /**
   * Each call builds a new instance and calls all fourteen providers once for it.
   */
  @Override
  public MarkCitizenAsDeceasedViewModel get() {
    // Construction comes first because member injection needs an existing instance. This is why
    // the constructor uses its own resourceManager parameter for the validators: the base-class
    // members are not yet set by this factory while it runs.
    MarkCitizenAsDeceasedViewModel instance =
        newInstance(
            citizenContextProvider.get(),
            resourceManagerProvider.get(),
            citizenServiceProvider.get(),
            dialogServiceProvider.get(),
            curaBusProvider.get());
    // The member injections that follow can run in any order among themselves, since each sets an
    // independent base-class member.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    // Uses the second DialogService provider, not the one passed to the constructor.
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider2.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, navigationServiceProvider.get());
    // Uses the second ResourceManager provider, not the one passed to the constructor.
    DialogViewModel2_MembersInjector.injectResourceManager(instance, resourceManagerProvider2.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    // Returned only after all nine members are set, so callers of get() receive a fully injected
    // view model.
    return instance;
  }

  /**
   * Overload for javax.inject providers. Each one is wrapped with Providers.asDaggerProvider and
   * passed to the constructor in the same position.
   */
  public static MarkCitizenAsDeceasedViewModel_Factory create(
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CitizenService> citizenServiceProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider2,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider2,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider) {
    // The argument order here must match the constructor's parameter order; otherwise, providers
    // of the same type, such as the two DialogService or two ResourceManager providers, could be
    // swapped without any compile error.
    return new MarkCitizenAsDeceasedViewModel_Factory(Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(citizenServiceProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider2), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(resourceManagerProvider2), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider));
  }

  /**
   * Overload for Dagger providers, which are passed straight to the constructor with no wrapping.
   */
  public static MarkCitizenAsDeceasedViewModel_Factory create(
      Provider<CitizenContext> citizenContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider2,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    // Keeps the same fourteen-argument order as the constructor.
    return new MarkCitizenAsDeceasedViewModel_Factory(citizenContextProvider, resourceManagerProvider, citizenServiceProvider, dialogServiceProvider, curaBusProvider, asyncExecutorProvider, dialogServiceProvider2, navigationServiceProvider, resourceManagerProvider2, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider);
  }

  /**
   * Constructor-only path: the returned view model has none of the nine member injections applied.
   * get() applies them after calling this method.
   */
  public static MarkCitizenAsDeceasedViewModel newInstance(CitizenContext citizenContext,
      ResourceManager resourceManager, CitizenService citizenService,
      DialogService dialogService, CuraBus curaBus) {
    // Every call returns a new view model.
    return new MarkCitizenAsDeceasedViewModel(citizenContext, resourceManager, citizenService, dialogService, curaBus);
  }
}
