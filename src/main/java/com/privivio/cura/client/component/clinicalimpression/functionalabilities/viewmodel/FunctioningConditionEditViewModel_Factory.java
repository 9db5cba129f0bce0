/*
 * Builds a fully wired FunctioningConditionEditViewModel for Dagger from twenty-five providers.
 * get() first pulls thirteen values to run the view model's constructor through newInstance. It
 * then pulls twelve more and passes them to the static setters of DialogViewModel2_MembersInjector
 * and VersionedDialogViewModel_MembersInjector. The two create overloads differ only in provider
 * type: javax.inject providers are adapted with Providers.asDaggerProvider, while Dagger's own are
 * stored as given. Apart from its final provider fields the factory holds no state, so one factory
 * can serve any number of get() calls.
 */
package com.privivio.cura.client.component.clinicalimpression.functionalabilities.viewmodel;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.ConditionService;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.DiagnosisService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.FunctionalAbilityService;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;
import com.privivio.cura.client.core.util.viewmodel.VersionedDialogViewModel_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FunctioningConditionEditViewModel_Factory implements Factory<FunctioningConditionEditViewModel> {
  // This field and the twelve below it feed the constructor arguments in exactly newInstance's
  // parameter order. Each of them is read once per get() call, so whether two view models share a
  // dependency depends on how that dependency is bound, not on this class.
  private final Provider<UserContext> userContextProvider;

  private final Provider<FunctionalAbilityService> functionalAbilityServiceProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<OrganizationService> organizationServiceProvider;

  private final Provider<ConditionService> conditionServiceProvider;

  private final Provider<CitizenService> citizenServiceProvider;

  private final Provider<DiagnosisService> diagnosisServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  // This and the eleven providers after it supply the field injections done after construction.
  // Several repeat a type already used for the constructor (DialogService, NavigationService,
  // ResourceManager, ViewModelStorage, AsyncExecutor). They are separate providers, so the
  // constructor argument and the injected field get the same object only if the binding behind
  // them hands out one.
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  // Second DialogService provider, used only for the DialogViewModel2 field and never for the
  // constructor argument of the same type.
  private final Provider<DialogService> dialogServiceProvider2;

  private final Provider<NavigationService> navigationServiceProvider2;

  private final Provider<ResourceManager> resourceManagerProvider2;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider2;

  // Logger, FHIR wrapper and merge service have no constructor counterpart and reach the view
  // model only through DialogViewModel2_MembersInjector.
  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  // The last three providers serve VersionedDialogViewModel_MembersInjector. That is why
  // ResourceManager and DialogService appear a third time and AsyncExecutor a second time.
  private final Provider<ResourceManager> resourceManagerProvider3;

  private final Provider<DialogService> dialogServiceProvider3;

  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  // Stores the providers without calling any of them, so no dependency is resolved until get().
  // Parameter order is the contract with both create overloads. Because many parameters share a
  // type, swapping two of them, for example the three ResourceManager providers, still compiles
  // but silently wires the wrong provider to a constructor argument or field.
  public FunctioningConditionEditViewModel_Factory(Provider<UserContext> userContextProvider,
      Provider<FunctionalAbilityService> functionalAbilityServiceProvider,
      Provider<CuraBus> curaBusProvider, Provider<OrganizationService> organizationServiceProvider,
      Provider<ConditionService> conditionServiceProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<DiagnosisService> diagnosisServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider2,
      Provider<NavigationService> navigationServiceProvider2,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider2,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider,
      Provider<ResourceManager> resourceManagerProvider3,
      Provider<DialogService> dialogServiceProvider3,
      Provider<AsyncExecutor> asyncExecutorProvider2) {
    this.userContextProvider = userContextProvider;
    this.functionalAbilityServiceProvider = functionalAbilityServiceProvider;
    this.curaBusProvider = curaBusProvider;
    this.organizationServiceProvider = organizationServiceProvider;
    this.conditionServiceProvider = conditionServiceProvider;
    this.citizenServiceProvider = citizenServiceProvider;
    this.diagnosisServiceProvider = diagnosisServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider2 = dialogServiceProvider2;
    this.navigationServiceProvider2 = navigationServiceProvider2;
    this.resourceManagerProvider2 = resourceManagerProvider2;
    this.timestampServiceProvider = timestampServiceProvider;
    this.viewModelStorageProvider2 = viewModelStorageProvider2;
    this.curaLoggerProvider = curaLoggerProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.mergeServiceProvider = mergeServiceProvider;
    this.resourceManagerProvider3 = resourceManagerProvider3;
    this.dialogServiceProvider3 = dialogServiceProvider3;
    this.asyncExecutorProvider2 = asyncExecutorProvider2;
  }

  @Override
  public FunctioningConditionEditViewModel get() {
    // Constructor dependencies are resolved and the object is built first; the field injections
    // below need an existing instance. As a result, code running inside the view model's
    // constructor cannot yet see any of the twelve injected fields, because they are set only
    // after it returns.
    FunctioningConditionEditViewModel instance = newInstance(userContextProvider.get(), functionalAbilityServiceProvider.get(), curaBusProvider.get(), organizationServiceProvider.get(), conditionServiceProvider.get(), citizenServiceProvider.get(), diagnosisServiceProvider.get(), resourceManagerProvider.get(), citizenContextProvider.get(), navigationServiceProvider.get(), dialogServiceProvider.get(), valueSetServiceProvider.get(), viewModelStorageProvider.get());
    // Nine DialogViewModel2 fields are set in this order, followed by the three
    // VersionedDialogViewModel ones. If any provider's get() throws part way, the exception leaves
    // this method before the return, so no half-injected view model is ever handed out from here.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider2.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, navigationServiceProvider2.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, resourceManagerProvider2.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider2.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    // These three calls use providers distinct from the DialogViewModel2 ones of the same type, so
    // each of the two injector classes receives its own resolved value.
    VersionedDialogViewModel_MembersInjector.injectResourceManager(instance, resourceManagerProvider3.get());
    VersionedDialogViewModel_MembersInjector.injectDialogService(instance, dialogServiceProvider3.get());
    VersionedDialogViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    // Each call returns a new view model, since newInstance always uses new; any sharing between
    // instances happens only through the injected dependencies.
    return instance;
  }

  // Overload for javax.inject providers. Each one is wrapped by Providers.asDaggerProvider and
  // passed on in the same order to the constructor, so callers must keep the argument order
  // identical to the constructor's.
  public static FunctioningConditionEditViewModel_Factory create(
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<FunctionalAbilityService> functionalAbilityServiceProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<OrganizationService> organizationServiceProvider,
      javax.inject.Provider<ConditionService> conditionServiceProvider,
      javax.inject.Provider<CitizenService> citizenServiceProvider,
      javax.inject.Provider<DiagnosisService> diagnosisServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<ValueSetService> valueSetServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider2,
      javax.inject.Provider<NavigationService> navigationServiceProvider2,
      javax.inject.Provider<ResourceManager> resourceManagerProvider2,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider2,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider3,
      javax.inject.Provider<DialogService> dialogServiceProvider3,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2) {
    // Wrapping happens once here, when the factory is created, not on every get() call.
    return new FunctioningConditionEditViewModel_Factory(Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(functionalAbilityServiceProvider), Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(organizationServiceProvider), Providers.asDaggerProvider(conditionServiceProvider), Providers.asDaggerProvider(citizenServiceProvider), Providers.asDaggerProvider(diagnosisServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(valueSetServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider2), Providers.asDaggerProvider(navigationServiceProvider2), Providers.asDaggerProvider(resourceManagerProvider2), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider2), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider), Providers.asDaggerProvider(resourceManagerProvider3), Providers.asDaggerProvider(dialogServiceProvider3), Providers.asDaggerProvider(asyncExecutorProvider2));
  }

  // Overload for Dagger's own providers, which are passed straight through without wrapping, in
  // the constructor's parameter order.
  public static FunctioningConditionEditViewModel_Factory create(
      Provider<UserContext> userContextProvider,
      Provider<FunctionalAbilityService> functionalAbilityServiceProvider,
      Provider<CuraBus> curaBusProvider, Provider<OrganizationService> organizationServiceProvider,
      Provider<ConditionService> conditionServiceProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<DiagnosisService> diagnosisServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider2,
      Provider<NavigationService> navigationServiceProvider2,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider2,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider,
      Provider<ResourceManager> resourceManagerProvider3,
      Provider<DialogService> dialogServiceProvider3,
      Provider<AsyncExecutor> asyncExecutorProvider2) {
    return new FunctioningConditionEditViewModel_Factory(userContextProvider, functionalAbilityServiceProvider, curaBusProvider, organizationServiceProvider, conditionServiceProvider, citizenServiceProvider, diagnosisServiceProvider, resourceManagerProvider, citizenContextProvider, navigationServiceProvider, dialogServiceProvider, valueSetServiceProvider, viewModelStorageProvider, asyncExecutorProvider, dialogServiceProvider2, navigationServiceProvider2, resourceManagerProvider2, timestampServiceProvider, viewModelStorageProvider2, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider, resourceManagerProvider3, dialogServiceProvider3, asyncExecutorProvider2);
  }

  // Builds the view model from its thirteen constructor arguments only and skips all twelve field
  // injections. A caller using this directly must inject those fields afterwards, for example with
  // FunctioningConditionEditViewModel_MembersInjector, because nothing here supplies them.
  public static FunctioningConditionEditViewModel newInstance(UserContext userContext,
      FunctionalAbilityService functionalAbilityService, CuraBus curaBus,
      OrganizationService organizationService, ConditionService conditionService,
      CitizenService citizenService, DiagnosisService diagnosisService,
      ResourceManager resourceManager, CitizenContext citizenContext,
      NavigationService navigationService, DialogService dialogService,
      ValueSetService valueSetService, ViewModelStorage viewModelStorage) {
    // Argument order must match the view model constructor. Same-typed neighbours such as
    // resourceManager and navigationService are not interchangeable even though the compiler would
    // accept some swaps.
    return new FunctioningConditionEditViewModel(userContext, functionalAbilityService, curaBus, organizationService, conditionService, citizenService, diagnosisService, resourceManager, citizenContext, navigationService, dialogService, valueSetService, viewModelStorage);
  }
}
