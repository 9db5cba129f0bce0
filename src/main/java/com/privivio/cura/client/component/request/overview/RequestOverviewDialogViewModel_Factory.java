/*
 * Creates RequestOverviewDialogViewModel instances for Dagger. It holds one provider per
 * dependency, and each get() call pulls values from those providers, builds the view model through
 * its constructor, then injects a ViewModelStorage into the new instance. ViewModelStorage is not
 * a constructor argument, so it can only be set after construction through
 * AbstractStateAwareViewModel_MembersInjector. Callers that need the storage set must use get()
 * rather than newInstance. The two create overloads accept either javax.inject providers or Dagger
 * providers; the javax.inject ones are adapted with Providers.asDaggerProvider.
 */
package com.privivio.cura.client.component.request.overview;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.navigation.CitizenSwitcherService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.AdmissionService;
import com.privivio.cura.client.core.service.fhir.RequestOverviewService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.AbstractStateAwareViewModel_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RequestOverviewDialogViewModel_Factory implements Factory<RequestOverviewDialogViewModel> {
  /**
   * There is one provider for each constructor dependency, plus viewModelStorageProvider for the
   * member injected after construction. Each is read once per get() call.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<RequestOverviewService> requestOverviewServiceProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<CitizenSwitcherService> citizenSwitcherServiceProvider;

  private final Provider<AdmissionService> admissionServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  /**
   * Only stores the providers; no dependency is resolved until get() is called.
   */
  public RequestOverviewDialogViewModel_Factory(
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<RequestOverviewService> requestOverviewServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      Provider<AdmissionService> admissionServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.curaBusProvider = curaBusProvider;
    this.requestOverviewServiceProvider = requestOverviewServiceProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
    this.userContextProvider = userContextProvider;
    this.citizenSwitcherServiceProvider = citizenSwitcherServiceProvider;
    this.admissionServiceProvider = admissionServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
  }

  @Override
  public RequestOverviewDialogViewModel get() {
    // Each get() builds a new view model. The argument order must match newInstance and the view
    // model constructor exactly; note that the constructor's eventBus parameter receives the value
    // from curaBusProvider.
    RequestOverviewDialogViewModel instance = newInstance(asyncExecutorProvider.get(), dialogServiceProvider.get(), resourceManagerProvider.get(), citizenContextProvider.get(), curaBusProvider.get(), requestOverviewServiceProvider.get(), valueSetServiceProvider.get(), userContextProvider.get(), citizenSwitcherServiceProvider.get(), admissionServiceProvider.get());
    // Members injection runs after the constructor returns, so the constructor itself cannot use
    // the storage.
    AbstractStateAwareViewModel_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    return instance;
  }

  /**
   * Overload for javax.inject providers. Each provider is wrapped with Providers.asDaggerProvider
   * before being stored, which is why it has the same name as the overload below.
   */
  public static RequestOverviewDialogViewModel_Factory create(
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider, 
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<RequestOverviewService> requestOverviewServiceProvider,
      javax.inject.Provider<ValueSetService> valueSetServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      javax.inject.Provider<AdmissionService> admissionServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider) {
    return new RequestOverviewDialogViewModel_Factory(Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(requestOverviewServiceProvider), Providers.asDaggerProvider(valueSetServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(citizenSwitcherServiceProvider), Providers.asDaggerProvider(admissionServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider));
  }

  /**
   * Overload taking Dagger providers, which are stored unchanged.
   */
  public static RequestOverviewDialogViewModel_Factory create(
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<RequestOverviewService> requestOverviewServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      Provider<AdmissionService> admissionServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    return new RequestOverviewDialogViewModel_Factory(asyncExecutorProvider, dialogServiceProvider, resourceManagerProvider, citizenContextProvider, curaBusProvider, requestOverviewServiceProvider, valueSetServiceProvider, userContextProvider, citizenSwitcherServiceProvider, admissionServiceProvider, viewModelStorageProvider);
  }

  /**
   * A plain constructor call with no members injection, so an instance made this way gets no
   * ViewModelStorage from this class.
   */
  public static RequestOverviewDialogViewModel newInstance(AsyncExecutor asyncExecutor,
      DialogService dialogService, ResourceManager resourceManager, CitizenContext citizenContext, CuraBus eventBus,
      RequestOverviewService requestOverviewService, ValueSetService valueSetService, UserContext userContext,
      CitizenSwitcherService citizenSwitcherService, AdmissionService admissionService) {
    return new RequestOverviewDialogViewModel(asyncExecutor, dialogService, resourceManager, citizenContext, eventBus, requestOverviewService, valueSetService, userContext, citizenSwitcherService, admissionService);
  }
}
