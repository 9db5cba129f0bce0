/*
 * Builds ProfessionalContactEditViewModel objects for Dagger in two stages. get() first passes six
 * dependencies to the constructor through newInstance. It then hands nine more to static setters
 * on DialogViewModel2_MembersInjector for the new object. Fifteen providers are held, one per
 * dependency, and each get() call asks every one of them for a value once. The constructor, both
 * create overloads and the reads in get() must agree on argument order, because DialogService and
 * ResourceManager each appear twice and only position tells the two apart.
 */
package com.privivio.cura.client.component.professionalcontacts;

import com.privivio.cura.client.component.citizeninfo.model.ContactPoint.ContactPointEditItemViewModelFactory;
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
import com.privivio.cura.client.core.service.fhir.professionalcontact.ProfessionalContactsService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ProfessionalContactEditViewModel_Factory implements Factory<ProfessionalContactEditViewModel> {
  /**
   * The fields up to itemViewModelFactoryProvider feed the constructor through newInstance; the
   * fields from asyncExecutorProvider on feed member injection after construction.
   */
  private final Provider<CitizenService> citizenServiceProvider;

  private final Provider<ProfessionalContactsService> professionalContactsServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<ContactPointEditItemViewModelFactory> itemViewModelFactoryProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  /**
   * Second DialogService source, used only for injectDialogService; the constructor gets its
   * DialogService from dialogServiceProvider, so whether the view model ends up with one object or
   * two depends on how the bound providers behave.
   */
  private final Provider<DialogService> dialogServiceProvider2;

  private final Provider<NavigationService> navigationServiceProvider;

  /**
   * Same split as the DialogService pair: resourceManagerProvider serves the constructor, this one
   * serves injectResourceManager.
   */
  private final Provider<ResourceManager> resourceManagerProvider2;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get() runs;
   * swapping two arguments of the same type, such as the two DialogService providers, still
   * compiles but sends each value to the other slot.
   */
  public ProfessionalContactEditViewModel_Factory(
      Provider<CitizenService> citizenServiceProvider,
      Provider<ProfessionalContactsService> professionalContactsServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<ContactPointEditItemViewModelFactory> itemViewModelFactoryProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider2,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    this.citizenServiceProvider = citizenServiceProvider;
    this.professionalContactsServiceProvider = professionalContactsServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.itemViewModelFactoryProvider = itemViewModelFactoryProvider;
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
   * Fulfils Factory.get() by returning one fully wired view model per call, with no caching in
   * this class.
   */
  @Override
  public ProfessionalContactEditViewModel get() {
    // Constructor dependencies are resolved first, and the object exists before any of the nine
    // members below is set, so code run by its constructor cannot rely on them.
    ProfessionalContactEditViewModel instance = newInstance(citizenServiceProvider.get(), professionalContactsServiceProvider.get(), resourceManagerProvider.get(), citizenContextProvider.get(), dialogServiceProvider.get(), itemViewModelFactoryProvider.get());
    // Each call below reads a value from its provider and passes it to the matching setter; if a
    // provider throws, the object is left partly filled and is never returned.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider2.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, navigationServiceProvider.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, resourceManagerProvider2.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    // Every call to get() yields a distinct object, because newInstance always uses new.
    return instance;
  }

  /**
   * Overload for callers holding javax.inject providers: each one is wrapped with
   * Providers.asDaggerProvider and passed to the constructor in the same argument order.
   */
  public static ProfessionalContactEditViewModel_Factory create(
      javax.inject.Provider<CitizenService> citizenServiceProvider,
      javax.inject.Provider<ProfessionalContactsService> professionalContactsServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<ContactPointEditItemViewModelFactory> itemViewModelFactoryProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider2,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider2,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider) {
    return new ProfessionalContactEditViewModel_Factory(Providers.asDaggerProvider(citizenServiceProvider), Providers.asDaggerProvider(professionalContactsServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(itemViewModelFactoryProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider2), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(resourceManagerProvider2), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider));
  }

  /**
   * Overload for providers already of Dagger's internal type; they are passed to the constructor
   * unchanged.
   */
  public static ProfessionalContactEditViewModel_Factory create(
      Provider<CitizenService> citizenServiceProvider,
      Provider<ProfessionalContactsService> professionalContactsServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<ContactPointEditItemViewModelFactory> itemViewModelFactoryProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider2,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    return new ProfessionalContactEditViewModel_Factory(citizenServiceProvider, professionalContactsServiceProvider, resourceManagerProvider, citizenContextProvider, dialogServiceProvider, itemViewModelFactoryProvider, asyncExecutorProvider, dialogServiceProvider2, navigationServiceProvider, resourceManagerProvider2, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider);
  }

  /**
   * Runs only the constructor step, so an object built here has none of the nine members that
   * get() injects. A caller must follow up with member injection, for example through
   * ProfessionalContactEditViewModel_MembersInjector, before using it.
   */
  public static ProfessionalContactEditViewModel newInstance(CitizenService citizenService,
      ProfessionalContactsService professionalContactsService, ResourceManager resourceManager,
      CitizenContext citizenContext, DialogService dialogService,
      ContactPointEditItemViewModelFactory itemViewModelFactory) {
    return new ProfessionalContactEditViewModel(citizenService, professionalContactsService, resourceManager, citizenContext, dialogService, itemViewModelFactory);
  }
}
