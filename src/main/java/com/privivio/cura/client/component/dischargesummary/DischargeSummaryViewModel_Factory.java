/*
 * Builds DischargeSummaryViewModel objects for Dagger in two stages: the constructor receives
 * twelve dependencies, then nine more are set through the static inject methods of
 * DialogViewModel2_MembersInjector. The factory keeps one provider per value it needs, twenty-one
 * in all, and asks each one for a value on every get() call, so it does not cache a built view
 * model itself. Two create overloads accept either javax.inject providers, which are wrapped
 * through Providers.asDaggerProvider, or dagger.internal providers, which are used directly.
 * newInstance covers only the constructor stage, so code that calls it on its own gets an object
 * whose injected members are not yet set.
 */
package com.privivio.cura.client.component.dischargesummary;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.DischargeSummaryService;
import com.privivio.cura.client.core.service.fhir.ExternalOrganizationService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.communication.CommunicationService;
import com.privivio.cura.client.core.service.fhir.relatedperson.RelatedPersonsService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * All twenty-one provider fields are final and assigned once in the constructor, so a factory
 * instance does not change after it is built.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DischargeSummaryViewModel_Factory implements Factory<DischargeSummaryViewModel> {
  // The first twelve provider fields, through valueSetServiceProvider, feed the constructor
  // arguments in the same order as newInstance's parameters.
  private final Provider<DischargeSummaryService> dischargeSummaryServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<ExternalOrganizationService> externalOrganizationServiceProvider;

  private final Provider<CommunicationService> communicationServiceProvider;

  private final Provider<RelatedPersonsService> relatedPersonsServiceProvider;

  private final Provider<CitizenService> citizenServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  // The remaining nine fields, from asyncExecutorProvider2 on, feed member injection only. As a
  // result, AsyncExecutor, DialogService, NavigationService and ResourceManager each have two
  // providers, and the view model receives one value from each: one through the constructor and
  // one through an injected member.
  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  private final Provider<DialogService> dialogServiceProvider2;

  private final Provider<NavigationService> navigationServiceProvider2;

  private final Provider<ResourceManager> resourceManagerProvider2;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  // Stores the providers without checking them, so a null provider only shows up as a
  // NullPointerException when get() calls it. Argument order must match the field pairing. Because
  // the types are duplicated, swapping asyncExecutorProvider and asyncExecutorProvider2, for
  // example, would still compile but would route each value to the other stage.
  public DischargeSummaryViewModel_Factory(
      Provider<DischargeSummaryService> dischargeSummaryServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<ExternalOrganizationService> externalOrganizationServiceProvider,
      Provider<CommunicationService> communicationServiceProvider,
      Provider<RelatedPersonsService> relatedPersonsServiceProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<DialogService> dialogServiceProvider2,
      Provider<NavigationService> navigationServiceProvider2,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    this.dischargeSummaryServiceProvider = dischargeSummaryServiceProvider;
    this.userContextProvider = userContextProvider;
    this.externalOrganizationServiceProvider = externalOrganizationServiceProvider;
    this.communicationServiceProvider = communicationServiceProvider;
    this.relatedPersonsServiceProvider = relatedPersonsServiceProvider;
    this.citizenServiceProvider = citizenServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
    this.asyncExecutorProvider2 = asyncExecutorProvider2;
    this.dialogServiceProvider2 = dialogServiceProvider2;
    this.navigationServiceProvider2 = navigationServiceProvider2;
    this.resourceManagerProvider2 = resourceManagerProvider2;
    this.timestampServiceProvider = timestampServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.mergeServiceProvider = mergeServiceProvider;
  }

  @Override
  public DischargeSummaryViewModel get() {
    // Each of the twelve constructor providers is asked once per call, in argument order. Whether
    // two calls return the same dependency object depends on how the provider is scoped, not on
    // this factory.
    DischargeSummaryViewModel instance = newInstance(dischargeSummaryServiceProvider.get(), userContextProvider.get(), externalOrganizationServiceProvider.get(), communicationServiceProvider.get(), relatedPersonsServiceProvider.get(), citizenServiceProvider.get(), resourceManagerProvider.get(), citizenContextProvider.get(), navigationServiceProvider.get(), dialogServiceProvider.get(), asyncExecutorProvider.get(), valueSetServiceProvider.get());
    // Member injection runs only after the constructor returns, so the constructor cannot rely on
    // these nine members; they are all set before the instance is returned. For example, with an
    // unscoped AsyncExecutor binding, asyncExecutorProvider and asyncExecutorProvider2 each yield
    // their own object, so the constructor's executor and the injected one differ. With a
    // singleton binding, both are the same object.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider2.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, navigationServiceProvider2.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, resourceManagerProvider2.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    // The returned object has both stages applied. This sequence must stay in step with
    // injectMembers in DischargeSummaryViewModel_MembersInjector, which performs the same nine
    // injections in the same order.
    return instance;
  }

  // Overload for javax.inject providers. Each of the twenty-one arguments is adapted with
  // Providers.asDaggerProvider before it reaches the constructor, so the factory itself only holds
  // dagger.internal providers.
  public static DischargeSummaryViewModel_Factory create(
      javax.inject.Provider<DischargeSummaryService> dischargeSummaryServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<ExternalOrganizationService> externalOrganizationServiceProvider,
      javax.inject.Provider<CommunicationService> communicationServiceProvider,
      javax.inject.Provider<RelatedPersonsService> relatedPersonsServiceProvider,
      javax.inject.Provider<CitizenService> citizenServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<ValueSetService> valueSetServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2,
      javax.inject.Provider<DialogService> dialogServiceProvider2,
      javax.inject.Provider<NavigationService> navigationServiceProvider2,
      javax.inject.Provider<ResourceManager> resourceManagerProvider2,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider) {
    return new DischargeSummaryViewModel_Factory(Providers.asDaggerProvider(dischargeSummaryServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(externalOrganizationServiceProvider), Providers.asDaggerProvider(communicationServiceProvider), Providers.asDaggerProvider(relatedPersonsServiceProvider), Providers.asDaggerProvider(citizenServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(valueSetServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider2), Providers.asDaggerProvider(dialogServiceProvider2), Providers.asDaggerProvider(navigationServiceProvider2), Providers.asDaggerProvider(resourceManagerProvider2), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider));
  }

  // Overload for dagger.internal providers, which are passed through unchanged.
  public static DischargeSummaryViewModel_Factory create(
      Provider<DischargeSummaryService> dischargeSummaryServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<ExternalOrganizationService> externalOrganizationServiceProvider,
      Provider<CommunicationService> communicationServiceProvider,
      Provider<RelatedPersonsService> relatedPersonsServiceProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<DialogService> dialogServiceProvider2,
      Provider<NavigationService> navigationServiceProvider2,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    // Arguments keep their positions, so the constructor-stage and injection-stage providers stay
    // paired with the fields they are meant for.
    return new DischargeSummaryViewModel_Factory(dischargeSummaryServiceProvider, userContextProvider, externalOrganizationServiceProvider, communicationServiceProvider, relatedPersonsServiceProvider, citizenServiceProvider, resourceManagerProvider, citizenContextProvider, navigationServiceProvider, dialogServiceProvider, asyncExecutorProvider, valueSetServiceProvider, asyncExecutorProvider2, dialogServiceProvider2, navigationServiceProvider2, resourceManagerProvider2, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider);
  }

  // Runs only the constructor stage with already resolved values and performs no member injection.
  // get() builds on it; a caller that uses it alone must still inject the nine remaining members,
  // for example through DischargeSummaryViewModel_MembersInjector.
  public static DischargeSummaryViewModel newInstance(
      DischargeSummaryService dischargeSummaryService, UserContext userContext,
      ExternalOrganizationService externalOrganizationService,
      CommunicationService communicationService, RelatedPersonsService relatedPersonsService,
      CitizenService citizenService, ResourceManager resourceManager, CitizenContext citizenContext,
      NavigationService navigationService, DialogService dialogService, AsyncExecutor executor,
      ValueSetService valueSetService) {
    // The twelve arguments go to the DischargeSummaryViewModel constructor in the same order. When
    // called from get(), the executor parameter receives the value from asyncExecutorProvider, not
    // asyncExecutorProvider2.
    return new DischargeSummaryViewModel(dischargeSummaryService, userContext, externalOrganizationService, communicationService, relatedPersonsService, citizenService, resourceManager, citizenContext, navigationService, dialogService, executor, valueSetService);
  }
}
