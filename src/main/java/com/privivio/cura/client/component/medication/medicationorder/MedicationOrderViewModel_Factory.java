/*
 * Builds MedicationOrderViewModel instances for the Dagger dependency graph. get() first takes one
 * value from each of the thirteen constructor providers and passes them to newInstance. It then
 * sets twelve further members, nine through DialogViewModel2_MembersInjector and three through
 * VersionedDialogViewModel_MembersInjector. Both create overloads only assemble the factory from
 * twenty-five providers, and the javax.inject variant adapts each provider first. newInstance
 * alone constructs without any member injection, so an instance obtained only through it has none
 * of those twelve members set by this class.
 */
package com.privivio.cura.client.component.medication.medicationorder;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.MedicationOrderService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.medication.IntMedicationDosageUtil;
import com.privivio.cura.client.core.service.fhir.medication.MedicationDosageUtil;
import com.privivio.cura.client.core.service.fhir.medicationorder.MedicationOrderValueSetHelper;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ExternalLinksService;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;
import com.privivio.cura.client.core.util.viewmodel.VersionedDialogViewModel_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Holds one provider per injection site rather than per type, so the same type can appear several
 * times.
 */
public final class MedicationOrderViewModel_Factory implements Factory<MedicationOrderViewModel> {
  /**
   * The thirteen providers from here through featureConfigurationServiceProvider feed the
   * constructor, in the order newInstance declares its parameters.
   */
  private final Provider<MedicationOrderService> medicationOrderServiceProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<MedicationOrderValueSetHelper> medicationOrderValueSetHelperProvider;

  private final Provider<IntMedicationDosageUtil> intMedicationDosageUtilProvider;

  /**
   * IntMedicationDosageUtil and MedicationDosageUtil are distinct types with separate providers,
   * and both are passed to the constructor.
   */
  private final Provider<MedicationDosageUtil> medicationDosageUtilProvider;

  private final Provider<ExternalLinksService> externalLinksServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<SettingServiceWrapper> settingServiceWrapperProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<FeatureConfigurationService> featureConfigurationServiceProvider;

  /**
   * From here on, each provider feeds exactly one member injector call in get();
   * asyncExecutorProvider through mergeServiceProvider serve DialogViewModel2_MembersInjector.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  /**
   * This second DialogService provider is separate from dialogServiceProvider. The constructor
   * argument and the injected member are each obtained by their own get() call, so they are the
   * same object only if the binding behind these providers returns a shared instance.
   */
  private final Provider<DialogService> dialogServiceProvider2;

  /**
   * Likewise for NavigationService: navigationServiceProvider serves the constructor and this one
   * serves the injected member.
   */
  private final Provider<NavigationService> navigationServiceProvider2;

  /**
   * Second of three ResourceManager providers; this one serves the DialogViewModel2 member.
   */
  private final Provider<ResourceManager> resourceManagerProvider2;

  /**
   * TimestampService, ViewModelStorage, CuraLogger, FhirServiceWrapper and CuraMergeService are
   * each provided only once. They reach the view model only through member injection, never
   * through its constructor.
   */
  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  /**
   * The last three providers serve VersionedDialogViewModel_MembersInjector, which is why
   * ResourceManager, DialogService and AsyncExecutor each get a further provider here.
   */
  private final Provider<ResourceManager> resourceManagerProvider3;

  private final Provider<DialogService> dialogServiceProvider3;

  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  /**
   * Arguments are matched by position, and several parameters share a type. Swapping two of them,
   * such as dialogServiceProvider and dialogServiceProvider2, still compiles but sends each value
   * to the other injection site.
   */
  public MedicationOrderViewModel_Factory(Provider<MedicationOrderService> medicationOrderServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider, Provider<UserContext> userContextProvider,
      Provider<MedicationOrderValueSetHelper> medicationOrderValueSetHelperProvider,
      Provider<IntMedicationDosageUtil> intMedicationDosageUtilProvider,
      Provider<MedicationDosageUtil> medicationDosageUtilProvider,
      Provider<ExternalLinksService> externalLinksServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<SettingServiceWrapper> settingServiceWrapperProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider2,
      Provider<NavigationService> navigationServiceProvider2,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider, Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider,
      Provider<ResourceManager> resourceManagerProvider3,
      Provider<DialogService> dialogServiceProvider3, Provider<AsyncExecutor> asyncExecutorProvider2) {
    // Only stores the providers; no provider's get() runs until get() on this factory is called.
    this.medicationOrderServiceProvider = medicationOrderServiceProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.userContextProvider = userContextProvider;
    this.medicationOrderValueSetHelperProvider = medicationOrderValueSetHelperProvider;
    this.intMedicationDosageUtilProvider = intMedicationDosageUtilProvider;
    this.medicationDosageUtilProvider = medicationDosageUtilProvider;
    this.externalLinksServiceProvider = externalLinksServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.settingServiceWrapperProvider = settingServiceWrapperProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.featureConfigurationServiceProvider = featureConfigurationServiceProvider;
    // The assignments mirror the parameter list one to one; where a field and a parameter share a
    // type, a mismatch between them would go unnoticed by the compiler.
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider2 = dialogServiceProvider2;
    this.navigationServiceProvider2 = navigationServiceProvider2;
    this.resourceManagerProvider2 = resourceManagerProvider2;
    this.timestampServiceProvider = timestampServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.mergeServiceProvider = mergeServiceProvider;
    this.resourceManagerProvider3 = resourceManagerProvider3;
    this.dialogServiceProvider3 = dialogServiceProvider3;
    this.asyncExecutorProvider2 = asyncExecutorProvider2;
  }

  /**
   * Each call builds a new view model and calls get() once on every one of the twenty-five
   * providers; whether dependencies are shared between calls depends on the providers' own
   * scoping.
   */
  @Override
  public MedicationOrderViewModel get() {
    // The constructor runs first with the thirteen constructor dependencies, so the members set by
    // the injector calls below are not yet set by this class while the constructor executes.
    MedicationOrderViewModel instance = newInstance(medicationOrderServiceProvider.get(), userAuthorizerProvider.get(), userContextProvider.get(), medicationOrderValueSetHelperProvider.get(), intMedicationDosageUtilProvider.get(), medicationDosageUtilProvider.get(), externalLinksServiceProvider.get(), resourceManagerProvider.get(), citizenContextProvider.get(), navigationServiceProvider.get(), settingServiceWrapperProvider.get(), dialogServiceProvider.get(), featureConfigurationServiceProvider.get());
    // Base-class members for DialogViewModel2 are injected before those for
    // VersionedDialogViewModel; each call passes one provider's value to one injector method.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider2.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, navigationServiceProvider2.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, resourceManagerProvider2.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    // The VersionedDialogViewModel members take their ResourceManager, DialogService and
    // AsyncExecutor from the last set of providers, through get() calls separate from those used
    // above.
    VersionedDialogViewModel_MembersInjector.injectResourceManager(instance, resourceManagerProvider3.get());
    VersionedDialogViewModel_MembersInjector.injectDialogService(instance, dialogServiceProvider3.get());
    // AsyncExecutor is likewise obtained twice per get(): once for DialogViewModel2 and once here.
    VersionedDialogViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    // Returned only after all twelve member injections have been applied.
    return instance;
  }

  /**
   * Accepts standard javax.inject providers and adapts each with Providers.asDaggerProvider before
   * handing them to the constructor; the parameter order matches the constructor exactly.
   */
  public static MedicationOrderViewModel_Factory create(
      javax.inject.Provider<MedicationOrderService> medicationOrderServiceProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<MedicationOrderValueSetHelper> medicationOrderValueSetHelperProvider,
      javax.inject.Provider<IntMedicationDosageUtil> intMedicationDosageUtilProvider,
      javax.inject.Provider<MedicationDosageUtil> medicationDosageUtilProvider,
      javax.inject.Provider<ExternalLinksService> externalLinksServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<SettingServiceWrapper> settingServiceWrapperProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider2,
      javax.inject.Provider<NavigationService> navigationServiceProvider2,
      javax.inject.Provider<ResourceManager> resourceManagerProvider2,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider3,
      javax.inject.Provider<DialogService> dialogServiceProvider3,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2) {
    // Each of the twenty-five arguments is wrapped individually and stays in the position it
    // arrived in.
    return new MedicationOrderViewModel_Factory(Providers.asDaggerProvider(medicationOrderServiceProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(medicationOrderValueSetHelperProvider), Providers.asDaggerProvider(intMedicationDosageUtilProvider), Providers.asDaggerProvider(medicationDosageUtilProvider), Providers.asDaggerProvider(externalLinksServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(settingServiceWrapperProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(featureConfigurationServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider2), Providers.asDaggerProvider(navigationServiceProvider2), Providers.asDaggerProvider(resourceManagerProvider2), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider), Providers.asDaggerProvider(resourceManagerProvider3), Providers.asDaggerProvider(dialogServiceProvider3), Providers.asDaggerProvider(asyncExecutorProvider2));
  }

  /**
   * Overload for providers that are already Dagger providers; they pass through without wrapping.
   */
  public static MedicationOrderViewModel_Factory create(
      Provider<MedicationOrderService> medicationOrderServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider, Provider<UserContext> userContextProvider,
      Provider<MedicationOrderValueSetHelper> medicationOrderValueSetHelperProvider,
      Provider<IntMedicationDosageUtil> intMedicationDosageUtilProvider,
      Provider<MedicationDosageUtil> medicationDosageUtilProvider,
      Provider<ExternalLinksService> externalLinksServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<SettingServiceWrapper> settingServiceWrapperProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider2,
      Provider<NavigationService> navigationServiceProvider2,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider, Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider,
      Provider<ResourceManager> resourceManagerProvider3,
      Provider<DialogService> dialogServiceProvider3, Provider<AsyncExecutor> asyncExecutorProvider2) {
    // Uses the same positional order as the constructor, with no conversion.
    return new MedicationOrderViewModel_Factory(medicationOrderServiceProvider, userAuthorizerProvider, userContextProvider, medicationOrderValueSetHelperProvider, intMedicationDosageUtilProvider, medicationDosageUtilProvider, externalLinksServiceProvider, resourceManagerProvider, citizenContextProvider, navigationServiceProvider, settingServiceWrapperProvider, dialogServiceProvider, featureConfigurationServiceProvider, asyncExecutorProvider, dialogServiceProvider2, navigationServiceProvider2, resourceManagerProvider2, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider, resourceManagerProvider3, dialogServiceProvider3, asyncExecutorProvider2);
  }

  /**
   * Plain construction with the thirteen constructor dependencies; unlike get(), it applies none
   * of the twelve member injections.
   */
  public static MedicationOrderViewModel newInstance(
      MedicationOrderService medicationOrderService, UserAuthorizer userAuthorizer,
      UserContext userContext,
      MedicationOrderValueSetHelper medicationOrderValueSetHelper,
      IntMedicationDosageUtil intMedicationDosageUtil,
      MedicationDosageUtil medicationDosageUtil, ExternalLinksService externalLinksService,
      ResourceManager resourceManager, CitizenContext citizenContext,
      NavigationService navigationService, SettingServiceWrapper settingServiceWrapper,
      DialogService dialogService,
      FeatureConfigurationService featureConfigurationService) {
    // Arguments are forwarded in declaration order to the MedicationOrderViewModel constructor.
    return new MedicationOrderViewModel(medicationOrderService, userAuthorizer, userContext, medicationOrderValueSetHelper, intMedicationDosageUtil, medicationDosageUtil, externalLinksService, resourceManager, citizenContext, navigationService, settingServiceWrapper, dialogService, featureConfigurationService);
  }
}
