/*
 * Builds a fully wired InternalContactEditViewModel each time get() is called. Eighteen providers
 * are held. The first nine supply the constructor arguments through newInstance. The other nine
 * supply the fields inherited from the dialog view model base, which are set afterwards through
 * the static setters of DialogViewModel2_MembersInjector. The two create overloads differ only in
 * whether the providers arrive as javax.inject.Provider, which are wrapped, or as
 * dagger.internal.Provider, which are stored as they are. No provider is resolved before get()
 * runs.
 */
package com.privivio.cura.client.component.internalcontacts;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.PractitionerService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.citizencareprovider.CitizenCareProviderService;
import com.privivio.cura.client.core.service.fhir.citizeninternalcontact.CitizenInternalContactService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Holds only providers, so every call to get() builds a new view model and asks every provider
 * again.
 */
public final class InternalContactEditViewModel_Factory implements Factory<InternalContactEditViewModel> {
  /**
   * This provider and the eight after it, up to the contact point formatter, are used only for
   * constructor arguments, in the same order newInstance takes them.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<PractitionerService> practitionerServiceProvider;

  private final Provider<CitizenInternalContactService> citizenInternalContactServiceProvider;

  private final Provider<CitizenCareProviderService> citizenCareProviderServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<InternalContactsContactPointFormatter> internalContactsContactPointFormatterProvider;

  /**
   * From here on the providers serve field injection. The executor, dialog service and resource
   * manager types appear twice, once for the constructor and once as an injected field, through
   * separate providers. The constructor argument and the inherited field therefore hold the same
   * object only if both bindings resolve to it.
   */
  private final Provider<AsyncExecutor> injectedAsyncExecutorProvider;

  private final Provider<DialogService> injectedDialogServiceProvider;

  /**
   * Navigation, timestamp, storage, logger, FHIR wrapper and merge service have no constructor
   * counterpart; they reach the view model only through the setters in get().
   */
  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<ResourceManager> injectedResourceManagerProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  /**
   * Stores all eighteen providers without calling any of them; argument order matters, since three
   * types appear twice and swapping two of them would still compile.
   */
  public InternalContactEditViewModel_Factory(Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<PractitionerService> practitionerServiceProvider,
      Provider<CitizenInternalContactService> citizenInternalContactServiceProvider,
      Provider<CitizenCareProviderService> citizenCareProviderServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<DialogService> dialogServiceProvider, Provider<CuraBus> curaBusProvider,
      Provider<InternalContactsContactPointFormatter> internalContactsContactPointFormatterProvider,
      Provider<AsyncExecutor> injectedAsyncExecutorProvider,
      Provider<DialogService> injectedDialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> injectedResourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.practitionerServiceProvider = practitionerServiceProvider;
    this.citizenInternalContactServiceProvider = citizenInternalContactServiceProvider;
    this.citizenCareProviderServiceProvider = citizenCareProviderServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.curaBusProvider = curaBusProvider;
    this.internalContactsContactPointFormatterProvider = internalContactsContactPointFormatterProvider;
    this.injectedAsyncExecutorProvider = injectedAsyncExecutorProvider;
    this.injectedDialogServiceProvider = injectedDialogServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.injectedResourceManagerProvider = injectedResourceManagerProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.mergeServiceProvider = mergeServiceProvider;
  }

  @Override
  public InternalContactEditViewModel get() {
    // Resolves the nine constructor dependencies in parameter order and builds the instance
    // through newInstance, so this path and a direct newInstance call construct the object the
    // same way.
    InternalContactEditViewModel instance = newInstance(asyncExecutorProvider.get(), practitionerServiceProvider.get(), citizenInternalContactServiceProvider.get(), citizenCareProviderServiceProvider.get(), resourceManagerProvider.get(), citizenContextProvider.get(), dialogServiceProvider.get(), curaBusProvider.get(), internalContactsContactPointFormatterProvider.get());
    // Inherited fields can only be set once the object exists, so the view model's constructor
    // runs before any of these setters and cannot rely on values supplied here; each setter takes
    // a value from its own provider, in a fixed order.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, injectedAsyncExecutorProvider.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, injectedDialogServiceProvider.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, navigationServiceProvider.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, injectedResourceManagerProvider.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    // If any get() above throws, the exception leaves get() and the partly injected instance is
    // never returned.
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    return instance;
  }

  /**
   * Entry point for javax.inject.Provider arguments: each of the eighteen is passed through
   * Providers.asDaggerProvider and then handed to the constructor in the same order, so the stored
   * fields are always dagger providers.
   */
  public static InternalContactEditViewModel_Factory create(
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<PractitionerService> practitionerServiceProvider,
      javax.inject.Provider<CitizenInternalContactService> citizenInternalContactServiceProvider,
      javax.inject.Provider<CitizenCareProviderService> citizenCareProviderServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<InternalContactsContactPointFormatter> internalContactsContactPointFormatterProvider,
      javax.inject.Provider<AsyncExecutor> injectedAsyncExecutorProvider,
      javax.inject.Provider<DialogService> injectedDialogServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> injectedResourceManagerProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider) {
    // Wrapping happens once here, when the factory is built, not on each call to get().
    return new InternalContactEditViewModel_Factory(Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(practitionerServiceProvider), Providers.asDaggerProvider(citizenInternalContactServiceProvider), Providers.asDaggerProvider(citizenCareProviderServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(internalContactsContactPointFormatterProvider), Providers.asDaggerProvider(injectedAsyncExecutorProvider), Providers.asDaggerProvider(injectedDialogServiceProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(injectedResourceManagerProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider));
  }

  /**
   * Overload for arguments already of type dagger.internal.Provider; they reach the constructor
   * unchanged.
   */
  public static InternalContactEditViewModel_Factory create(
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<PractitionerService> practitionerServiceProvider,
      Provider<CitizenInternalContactService> citizenInternalContactServiceProvider,
      Provider<CitizenCareProviderService> citizenCareProviderServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<DialogService> dialogServiceProvider, Provider<CuraBus> curaBusProvider,
      Provider<InternalContactsContactPointFormatter> internalContactsContactPointFormatterProvider,
      Provider<AsyncExecutor> injectedAsyncExecutorProvider,
      Provider<DialogService> injectedDialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> injectedResourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    return new InternalContactEditViewModel_Factory(asyncExecutorProvider, practitionerServiceProvider, citizenInternalContactServiceProvider, citizenCareProviderServiceProvider, resourceManagerProvider, citizenContextProvider, dialogServiceProvider, curaBusProvider, internalContactsContactPointFormatterProvider, injectedAsyncExecutorProvider, injectedDialogServiceProvider, navigationServiceProvider, injectedResourceManagerProvider, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider);
  }

  /**
   * Runs only the constructor with already resolved values and sets none of the nine inherited
   * fields; get() supplies those afterwards.
   */
  public static InternalContactEditViewModel newInstance(AsyncExecutor asyncExecutor,
      PractitionerService practitionerService,
      CitizenInternalContactService citizenInternalContactService,
      CitizenCareProviderService citizenCareProviderService, ResourceManager resourceManager,
      CitizenContext citizenContext, DialogService dialogService, CuraBus curaBus,
      InternalContactsContactPointFormatter internalContactsContactPointFormatter) {
    // Arguments follow the constructor's parameter order: executor, practitioner service, internal
    // contact service, care provider service, resource manager, citizen context, dialog service,
    // bus, then the contact point formatter.
    return new InternalContactEditViewModel(asyncExecutor, practitionerService, citizenInternalContactService, citizenCareProviderService, resourceManager, citizenContext, dialogService, curaBus, internalContactsContactPointFormatter);
  }
}
