/*
 * Creates FMKMedicationOrdersViewModel instances from twenty providers, one for each constructor
 * argument. The constructor and both create overloads only store the providers and resolve
 * nothing. get() asks every provider for a value and hands all twenty in a fixed order to
 * newInstance, which calls the view model constructor. The javax.inject overload of create wraps
 * each provider with Providers.asDaggerProvider, so both routes end at the same constructor. get()
 * builds a new view model on each call and keeps no reference, so any sharing of instances depends
 * only on the providers passed in.
 */
package com.privivio.cura.client.component.medication.fmkoverview;

import com.privivio.cura.client.component.medication.fmk.FMKErrorUtil;
import com.privivio.cura.client.component.medication.fmkoverview.managingorganizations.FMKManagingOrganizationsDialogService;
import com.privivio.cura.client.component.specializeddialog.SelectReorderSpecializedDialogService;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.logging.CuraPerformanceLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.MedicationOrderService;
import com.privivio.cura.client.core.service.fhir.fmkservices.FMKManagingOrganizationService;
import com.privivio.cura.client.core.service.fhir.fmkservices.FMKMedicationOrderService;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.kotlin.modules.legacymedicationmodule.ILegacyDoseDispensingServiceAPI;
import com.privivio.cura.kotlin.modules.legacymedicationmodule.ILegacyMedicationServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Stateless apart from its final provider fields, so one factory can serve any number of get()
 * calls.
 */
public final class FMKMedicationOrdersViewModel_Factory implements Factory<FMKMedicationOrdersViewModel> {
  /**
   * First argument of newInstance and of the view model constructor; get() calls this provider
   * again on every creation.
   */
  private final Provider<MedicationOrderService> medicationOrderServiceProvider;

  /**
   * Second argument; its type differs from MedicationOrderService above, and each field feeds
   * exactly one parameter.
   */
  private final Provider<FMKMedicationOrderService> fmkMedicationOrderServiceProvider;

  /**
   * Third argument.
   */
  private final Provider<DialogService> dialogServiceProvider;

  /**
   * Fourth argument.
   */
  private final Provider<SettingServiceWrapper> settingServiceWrapperProvider;

  /**
   * Fifth argument.
   */
  private final Provider<CitizenContext> citizenContextProvider;

  /**
   * Sixth argument.
   */
  private final Provider<CitizenService> citizenServiceProvider;

  /**
   * Seventh argument.
   */
  private final Provider<UserContext> userContextProvider;

  /**
   * Eighth argument.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  /**
   * Ninth argument.
   */
  private final Provider<NavigationService> navigationServiceProvider;

  /**
   * Tenth argument.
   */
  private final Provider<FMKOverviewBuildUtil> fmkOverviewBuildUtilProvider;

  /**
   * Eleventh argument.
   */
  private final Provider<ResourceManager> resourceManagerProvider;

  /**
   * Twelfth argument.
   */
  private final Provider<CuraBus> curaBusProvider;

  /**
   * Thirteenth argument.
   */
  private final Provider<CuraPerformanceLogger> curaPerformanceLoggerProvider;

  /**
   * Fourteenth argument.
   */
  private final Provider<FMKErrorUtil> fmkErrorUtilProvider;

  /**
   * Fifteenth argument; a dialog-service type distinct from the organization service in the next
   * field.
   */
  private final Provider<FMKManagingOrganizationsDialogService> fmkManagingOrganizationsDialogServiceProvider;

  /**
   * Sixteenth argument.
   */
  private final Provider<FMKManagingOrganizationService> fmkManagingOrganizationServiceProvider;

  /**
   * Seventeenth argument.
   */
  private final Provider<SelectReorderSpecializedDialogService> selectReorderSpecializedDialogServiceProvider;

  /**
   * Eighteenth argument.
   */
  private final Provider<FeatureConfigurationService> featureConfigurationServiceProvider;

  /**
   * Nineteenth argument; the field name drops the Legacy and API parts of its type name.
   */
  private final Provider<ILegacyDoseDispensingServiceAPI> doseDispensingServiceProvider;

  /**
   * Twentieth and last argument.
   */
  private final Provider<ILegacyMedicationServiceAPI> medicationServiceAPIProvider;

  /**
   * Stores the providers without calling them or checking for null; a null provider only fails,
   * with a NullPointerException, when get() calls it.
   */
  public FMKMedicationOrdersViewModel_Factory(
      Provider<MedicationOrderService> medicationOrderServiceProvider,
      Provider<FMKMedicationOrderService> fmkMedicationOrderServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<SettingServiceWrapper> settingServiceWrapperProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<FMKOverviewBuildUtil> fmkOverviewBuildUtilProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<CuraPerformanceLogger> curaPerformanceLoggerProvider,
      Provider<FMKErrorUtil> fmkErrorUtilProvider,
      Provider<FMKManagingOrganizationsDialogService> fmkManagingOrganizationsDialogServiceProvider,
      Provider<FMKManagingOrganizationService> fmkManagingOrganizationServiceProvider,
      Provider<SelectReorderSpecializedDialogService> selectReorderSpecializedDialogServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<ILegacyDoseDispensingServiceAPI> doseDispensingServiceProvider,
      Provider<ILegacyMedicationServiceAPI> medicationServiceAPIProvider) {
    // Each assignment copies one parameter into the field of the same name; no provider is invoked
    // here.
    this.medicationOrderServiceProvider = medicationOrderServiceProvider;
    this.fmkMedicationOrderServiceProvider = fmkMedicationOrderServiceProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.settingServiceWrapperProvider = settingServiceWrapperProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.citizenServiceProvider = citizenServiceProvider;
    this.userContextProvider = userContextProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.fmkOverviewBuildUtilProvider = fmkOverviewBuildUtilProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.curaBusProvider = curaBusProvider;
    this.curaPerformanceLoggerProvider = curaPerformanceLoggerProvider;
    this.fmkErrorUtilProvider = fmkErrorUtilProvider;
    this.fmkManagingOrganizationsDialogServiceProvider = fmkManagingOrganizationsDialogServiceProvider;
    this.fmkManagingOrganizationServiceProvider = fmkManagingOrganizationServiceProvider;
    this.selectReorderSpecializedDialogServiceProvider = selectReorderSpecializedDialogServiceProvider;
    this.featureConfigurationServiceProvider = featureConfigurationServiceProvider;
    this.doseDispensingServiceProvider = doseDispensingServiceProvider;
    this.medicationServiceAPIProvider = medicationServiceAPIProvider;
  }

  /**
   * Resolves all twenty dependencies at once on each call, in field declaration order, then builds
   * the view model.
   */
  @Override
  public FMKMedicationOrdersViewModel get() {
    // The argument order must match newInstance's parameter order; a provider whose get() throws
    // stops the creation before the view model constructor runs.
    return newInstance(medicationOrderServiceProvider.get(), fmkMedicationOrderServiceProvider.get(), dialogServiceProvider.get(), settingServiceWrapperProvider.get(), citizenContextProvider.get(), citizenServiceProvider.get(), userContextProvider.get(), asyncExecutorProvider.get(), navigationServiceProvider.get(), fmkOverviewBuildUtilProvider.get(), resourceManagerProvider.get(), curaBusProvider.get(), curaPerformanceLoggerProvider.get(), fmkErrorUtilProvider.get(), fmkManagingOrganizationsDialogServiceProvider.get(), fmkManagingOrganizationServiceProvider.get(), selectReorderSpecializedDialogServiceProvider.get(), featureConfigurationServiceProvider.get(), doseDispensingServiceProvider.get(), medicationServiceAPIProvider.get());
  }

  /**
   * A call with dagger.internal.Provider arguments binds to this overload and passes them through
   * unchanged.
   */
  public static FMKMedicationOrdersViewModel_Factory create(
      Provider<MedicationOrderService> medicationOrderServiceProvider,
      Provider<FMKMedicationOrderService> fmkMedicationOrderServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<SettingServiceWrapper> settingServiceWrapperProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<FMKOverviewBuildUtil> fmkOverviewBuildUtilProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<CuraPerformanceLogger> curaPerformanceLoggerProvider,
      Provider<FMKErrorUtil> fmkErrorUtilProvider,
      Provider<FMKManagingOrganizationsDialogService> fmkManagingOrganizationsDialogServiceProvider,
      Provider<FMKManagingOrganizationService> fmkManagingOrganizationServiceProvider,
      Provider<SelectReorderSpecializedDialogService> selectReorderSpecializedDialogServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<ILegacyDoseDispensingServiceAPI> doseDispensingServiceProvider,
      Provider<ILegacyMedicationServiceAPI> medicationServiceAPIProvider) {
    // Same twenty providers in the same order as the constructor's parameters.
    return new FMKMedicationOrdersViewModel_Factory(medicationOrderServiceProvider, fmkMedicationOrderServiceProvider, dialogServiceProvider, settingServiceWrapperProvider, citizenContextProvider, citizenServiceProvider, userContextProvider, asyncExecutorProvider, navigationServiceProvider, fmkOverviewBuildUtilProvider, resourceManagerProvider, curaBusProvider, curaPerformanceLoggerProvider, fmkErrorUtilProvider, fmkManagingOrganizationsDialogServiceProvider, fmkManagingOrganizationServiceProvider, selectReorderSpecializedDialogServiceProvider, featureConfigurationServiceProvider, doseDispensingServiceProvider, medicationServiceAPIProvider);
  }

  /**
   * Accepts javax.inject.Provider arguments for callers that hold only that type, adapting them
   * before construction.
   */
  public static FMKMedicationOrdersViewModel_Factory create(
      javax.inject.Provider<MedicationOrderService> medicationOrderServiceProvider,
      javax.inject.Provider<FMKMedicationOrderService> fmkMedicationOrderServiceProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<SettingServiceWrapper> settingServiceWrapperProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<CitizenService> citizenServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<FMKOverviewBuildUtil> fmkOverviewBuildUtilProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<CuraPerformanceLogger> curaPerformanceLoggerProvider,
      javax.inject.Provider<FMKErrorUtil> fmkErrorUtilProvider,
      javax.inject.Provider<FMKManagingOrganizationsDialogService> fmkManagingOrganizationsDialogServiceProvider,
      javax.inject.Provider<FMKManagingOrganizationService> fmkManagingOrganizationServiceProvider,
      javax.inject.Provider<SelectReorderSpecializedDialogService> selectReorderSpecializedDialogServiceProvider,
      javax.inject.Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      javax.inject.Provider<ILegacyDoseDispensingServiceAPI> doseDispensingServiceProvider,
      javax.inject.Provider<ILegacyMedicationServiceAPI> medicationServiceAPIProvider) {
    // Each argument is adapted separately with Providers.asDaggerProvider, keeping the positional
    // order of the other overload.
    return new FMKMedicationOrdersViewModel_Factory(Providers.asDaggerProvider(medicationOrderServiceProvider), Providers.asDaggerProvider(fmkMedicationOrderServiceProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(settingServiceWrapperProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(citizenServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(fmkOverviewBuildUtilProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(curaPerformanceLoggerProvider), Providers.asDaggerProvider(fmkErrorUtilProvider), Providers.asDaggerProvider(fmkManagingOrganizationsDialogServiceProvider), Providers.asDaggerProvider(fmkManagingOrganizationServiceProvider), Providers.asDaggerProvider(selectReorderSpecializedDialogServiceProvider), Providers.asDaggerProvider(featureConfigurationServiceProvider), Providers.asDaggerProvider(doseDispensingServiceProvider), Providers.asDaggerProvider(medicationServiceAPIProvider));
  }

  /**
   * Builds the view model directly from ready values, without providers; get() routes through here
   * so construction happens in one place.
   */
  public static FMKMedicationOrdersViewModel newInstance(
      MedicationOrderService medicationOrderService,
      FMKMedicationOrderService fmkMedicationOrderService, DialogService dialogService,
      SettingServiceWrapper settingServiceWrapper, CitizenContext citizenContext,
      CitizenService citizenService, UserContext userContext, AsyncExecutor asyncExecutor,
      NavigationService navigationService, FMKOverviewBuildUtil fmkOverviewBuildUtil,
      ResourceManager resourceManager, CuraBus curaBus,
      CuraPerformanceLogger curaPerformanceLogger, FMKErrorUtil fmkErrorUtil,
      FMKManagingOrganizationsDialogService fmkManagingOrganizationsDialogService,
      FMKManagingOrganizationService fmkManagingOrganizationService,
      SelectReorderSpecializedDialogService selectReorderSpecializedDialogService,
      FeatureConfigurationService featureConfigurationService,
      ILegacyDoseDispensingServiceAPI doseDispensingService,
      ILegacyMedicationServiceAPI medicationServiceAPI) {
    // Passes the twenty values straight to the view model constructor in parameter order, with no
    // checks or changes.
    return new FMKMedicationOrdersViewModel(medicationOrderService, fmkMedicationOrderService, dialogService, settingServiceWrapper, citizenContext, citizenService, userContext, asyncExecutor, navigationService, fmkOverviewBuildUtil, resourceManager, curaBus, curaPerformanceLogger, fmkErrorUtil, fmkManagingOrganizationsDialogService, fmkManagingOrganizationService, selectReorderSpecializedDialogService, featureConfigurationService, doseDispensingService, medicationServiceAPI);
  }
}
