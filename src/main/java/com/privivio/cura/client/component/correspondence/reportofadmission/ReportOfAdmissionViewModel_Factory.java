/*
 * Creates ReportOfAdmissionViewModel instances for Dagger by holding one provider per dependency.
 * Each get() call pulls fresh values from all providers, builds the view model through its
 * 13-argument constructor, and then sets nine more fields on it through the DialogViewModel2
 * members injector. The two create overloads build the factory from either javax.inject or Dagger
 * providers, and newInstance builds the view model without any providers. Constructor injection
 * always comes before member injection, so the injected base-class fields are still unset while
 * the view model's constructor runs.
 */
package com.privivio.cura.client.component.correspondence.reportofadmission;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.fhir.ActivityAmountService;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.ExternalOrganizationService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.ReportOfAdmissionService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.citizencareprovider.CitizenCareProviderService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;
import com.privivio.cura.kotlin.modules.assessmentmodule.IReportOfAdmissionConditionsServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Factory for ReportOfAdmissionViewModel. It keeps only providers and no instance, so every get()
 * call returns a new view model.
 */
public final class ReportOfAdmissionViewModel_Factory implements Factory<ReportOfAdmissionViewModel> {
  /**
   * The first thirteen providers, up to featureConfigurationServiceProvider, supply the view
   * model's constructor arguments in the exact order that newInstance expects.
   */
  private final Provider<ReportOfAdmissionService> reportOfAdmissionServiceProvider;

  private final Provider<IReportOfAdmissionConditionsServiceAPI> reportOfAdmissionConditionsServiceProvider;

  private final Provider<CitizenCareProviderService> citizenCareProviderServiceProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<ExternalOrganizationService> externalOrganizationServiceProvider;

  private final Provider<ActivityAmountService> activityAmountServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<CitizenService> citizenServiceProvider;

  private final Provider<FeatureConfigurationService> featureConfigurationServiceProvider;

  /**
   * The providers from here on supply fields set through DialogViewModel2_MembersInjector after
   * construction, not constructor arguments.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  /**
   * A second DialogService provider, used for member injection. It is separate from
   * dialogServiceProvider, which feeds the constructor, so the two bindings can give different
   * instances if their scopes allow it.
   */
  private final Provider<DialogService> dialogServiceProvider2;

  /**
   * Second NavigationService provider, used only for member injection, separate from the one
   * passed to the constructor.
   */
  private final Provider<NavigationService> navigationServiceProvider2;

  /**
   * Second ResourceManager provider, used only for member injection, separate from the
   * constructor's resourceManagerProvider.
   */
  private final Provider<ResourceManager> resourceManagerProvider2;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  /**
   * Stores each provider without calling it. No dependency is resolved until get() runs, so
   * building the factory doesn't create any services.
   */
  public ReportOfAdmissionViewModel_Factory(
      Provider<ReportOfAdmissionService> reportOfAdmissionServiceProvider,
      Provider<IReportOfAdmissionConditionsServiceAPI> reportOfAdmissionConditionsServiceProvider,
      Provider<CitizenCareProviderService> citizenCareProviderServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<ExternalOrganizationService> externalOrganizationServiceProvider,
      Provider<ActivityAmountService> activityAmountServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider2,
      Provider<NavigationService> navigationServiceProvider2,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    this.reportOfAdmissionServiceProvider = reportOfAdmissionServiceProvider;
    this.reportOfAdmissionConditionsServiceProvider = reportOfAdmissionConditionsServiceProvider;
    this.citizenCareProviderServiceProvider = citizenCareProviderServiceProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
    this.userContextProvider = userContextProvider;
    this.externalOrganizationServiceProvider = externalOrganizationServiceProvider;
    this.activityAmountServiceProvider = activityAmountServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.citizenServiceProvider = citizenServiceProvider;
    this.featureConfigurationServiceProvider = featureConfigurationServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider2 = dialogServiceProvider2;
    this.navigationServiceProvider2 = navigationServiceProvider2;
    this.resourceManagerProvider2 = resourceManagerProvider2;
    this.timestampServiceProvider = timestampServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.mergeServiceProvider = mergeServiceProvider;
  }

  /**
   * Builds one view model in two phases. First it calls newInstance with the thirteen constructor
   * providers, then it injects nine fields in order. The instance is returned only after all
   * injections are done, so callers never get a partly set-up view model.
   */
  @Override
  public ReportOfAdmissionViewModel get() {
    // Each provider's get() is called here in argument order. A scoped binding may hand back a
    // shared instance, while an unscoped one may create a new object for this view model.
    ReportOfAdmissionViewModel instance = newInstance(
        reportOfAdmissionServiceProvider.get(), reportOfAdmissionConditionsServiceProvider.get(), citizenCareProviderServiceProvider.get(), valueSetServiceProvider.get(), userContextProvider.get(), externalOrganizationServiceProvider.get(), activityAmountServiceProvider.get(), resourceManagerProvider.get(), citizenContextProvider.get(), navigationServiceProvider.get(), dialogServiceProvider.get(), citizenServiceProvider.get(), featureConfigurationServiceProvider.get());
    // Member injection starts only after construction finishes. Anything in the constructor chain
    // that reads these fields would see null.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    // This sets the DialogService field from the second provider. If the base class stores the
    // constructor's DialogService in the same field, this value replaces it.
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider2.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, navigationServiceProvider2.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, resourceManagerProvider2.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    // At this point every constructor argument and every one of the nine injected fields has been
    // set from its provider.
    return instance;
  }

  /**
   * Overload taking standard javax.inject providers. Each one is adapted into a Dagger provider
   * and passed to the constructor in the same position, so the order of parameters must match the
   * field order exactly.
   */
  public static ReportOfAdmissionViewModel_Factory create(
      javax.inject.Provider<ReportOfAdmissionService> reportOfAdmissionServiceProvider,
      javax.inject.Provider<IReportOfAdmissionConditionsServiceAPI> reportOfAdmissionConditionsServiceProvider,
      javax.inject.Provider<CitizenCareProviderService> citizenCareProviderServiceProvider,
      javax.inject.Provider<ValueSetService> valueSetServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<ExternalOrganizationService> externalOrganizationServiceProvider,
      javax.inject.Provider<ActivityAmountService> activityAmountServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<CitizenService> citizenServiceProvider,
      javax.inject.Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider2,
      javax.inject.Provider<NavigationService> navigationServiceProvider2,
      javax.inject.Provider<ResourceManager> resourceManagerProvider2,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider) {
    // Wraps all twenty-two providers one by one. Because the types are only checked per position,
    // swapping two providers of the same type, such as the two DialogService ones, would still
    // compile but would wire them the wrong way round.
    return new ReportOfAdmissionViewModel_Factory(
        Providers.asDaggerProvider(reportOfAdmissionServiceProvider),
        Providers.asDaggerProvider(reportOfAdmissionConditionsServiceProvider),
        Providers.asDaggerProvider(citizenCareProviderServiceProvider),
        Providers.asDaggerProvider(valueSetServiceProvider),
        Providers.asDaggerProvider(userContextProvider),
        Providers.asDaggerProvider(externalOrganizationServiceProvider),
        Providers.asDaggerProvider(activityAmountServiceProvider),
        Providers.asDaggerProvider(resourceManagerProvider),
        Providers.asDaggerProvider(citizenContextProvider),
        Providers.asDaggerProvider(navigationServiceProvider),
        Providers.asDaggerProvider(dialogServiceProvider),
        Providers.asDaggerProvider(citizenServiceProvider),
        Providers.asDaggerProvider(featureConfigurationServiceProvider),
        Providers.asDaggerProvider(asyncExecutorProvider),
        Providers.asDaggerProvider(dialogServiceProvider2),
        Providers.asDaggerProvider(navigationServiceProvider2),
        Providers.asDaggerProvider(resourceManagerProvider2),
        Providers.asDaggerProvider(timestampServiceProvider),
        Providers.asDaggerProvider(viewModelStorageProvider),
        Providers.asDaggerProvider(curaLoggerProvider),
        Providers.asDaggerProvider(fhirServiceWrapperProvider),
        Providers.asDaggerProvider(mergeServiceProvider));
  }

  /**
   * Overload for providers that are already Dagger providers. It passes them through unchanged and
   * in the same order as the other create method.
   */
  public static ReportOfAdmissionViewModel_Factory create(
      Provider<ReportOfAdmissionService> reportOfAdmissionServiceProvider,
      Provider<IReportOfAdmissionConditionsServiceAPI> reportOfAdmissionConditionsServiceProvider,
      Provider<CitizenCareProviderService> citizenCareProviderServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<ExternalOrganizationService> externalOrganizationServiceProvider,
      Provider<ActivityAmountService> activityAmountServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider2,
      Provider<NavigationService> navigationServiceProvider2,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    // Goes straight to the constructor with no adapting, since the arguments are already of the
    // field types.
    return new ReportOfAdmissionViewModel_Factory(reportOfAdmissionServiceProvider, reportOfAdmissionConditionsServiceProvider, citizenCareProviderServiceProvider, valueSetServiceProvider, userContextProvider, externalOrganizationServiceProvider, activityAmountServiceProvider, resourceManagerProvider, citizenContextProvider, navigationServiceProvider, dialogServiceProvider, citizenServiceProvider, featureConfigurationServiceProvider, asyncExecutorProvider, dialogServiceProvider2, navigationServiceProvider2, resourceManagerProvider2, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider);
  }

  /**
   * Calls the view model's constructor directly with ready-made dependencies. It does not do
   * member injection, so a view model made only through this method lacks the nine injected fields
   * until someone sets them.
   */
  public static ReportOfAdmissionViewModel newInstance(
      ReportOfAdmissionService reportOfAdmissionService,
      IReportOfAdmissionConditionsServiceAPI reportOfAdmissionConditionsService,
      CitizenCareProviderService careProviderService, ValueSetService valueSetService,
      UserContext userContext, ExternalOrganizationService externalOrganizationService,
      ActivityAmountService activityAmountService, ResourceManager resourceManager,
      CitizenContext citizenContext, NavigationService navigationService,
      DialogService dialogService, CitizenService citizenService,
      FeatureConfigurationService featureConfigurationService) {
    // The careProviderService argument fills the slot that the factory fills from
    // citizenCareProviderServiceProvider. All other arguments keep their names and order.
    return new ReportOfAdmissionViewModel(reportOfAdmissionService, reportOfAdmissionConditionsService, careProviderService, valueSetService, userContext, externalOrganizationService, activityAmountService, resourceManager, citizenContext, navigationService, dialogService, citizenService, featureConfigurationService);
  }
}
