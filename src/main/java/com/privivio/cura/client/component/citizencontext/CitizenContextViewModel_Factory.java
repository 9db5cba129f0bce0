/*
 * Dagger factory for CitizenContextViewModel. It holds one Provider per constructor parameter, and
 * on each get() it asks every provider for an instance and hands them to newInstance in the
 * constructor's parameter order. Two static create overloads build the factory: one accepts
 * javax.inject.Provider values and wraps each with Providers.asDaggerProvider, the other accepts
 * Dagger Provider values as they are. newInstance is the single place the constructor is called,
 * so the argument order there must track the constructor signature.
 */
package com.privivio.cura.client.component.citizencontext;

import com.privivio.cura.client.component.citizencontext.page.BasicInfoPageViewModel;
import com.privivio.cura.client.component.citizencontext.page.CaseManagementPageViewModel;
import com.privivio.cura.client.component.citizencontext.page.CitizenCalendarPageViewModel;
import com.privivio.cura.client.component.citizencontext.page.CitizenOverviewPageViewModel;
import com.privivio.cura.client.component.citizencontext.page.ClinicalImpressionPageViewModel;
import com.privivio.cura.client.component.citizencontext.page.CorrespondencePageViewModel;
import com.privivio.cura.client.component.citizencontext.page.MedicinePageViewModel;
import com.privivio.cura.client.component.citizencontext.page.MyLifePageViewModel;
import com.privivio.cura.client.component.earlyidentification.create.EarlyIdentificationCreateNewFABAction;
import com.privivio.cura.client.component.observations.dynamicobservation.DynamicObservationCreateNewFABAction;
import com.privivio.cura.client.component.offline.OfflineIssueIconViewModel;
import com.privivio.cura.client.component.subgoals.CreateNewSubGoalFABAction;
import com.privivio.cura.client.component.subgoals.SubGoalObservationCreateNewFABAction;
import com.privivio.cura.client.component.triage.TriagePlanFABAction;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Implements Factory so the dependency graph can ask it for new CitizenContextViewModel instances.
 * Every field is a provider that is only resolved inside get().
 */
public final class CitizenContextViewModel_Factory implements Factory<CitizenContextViewModel> {
  /**
   * Supplies the page the view model places last in its list, although it is the first parameter
   * here.
   */
  private final Provider<BasicInfoPageViewModel> basicInfoPageViewModelProvider;

  /**
   * Supplies the page that ends up first in the view model's page list.
   */
  private final Provider<CitizenOverviewPageViewModel> citizenOverviewPageViewModelProvider;

  private final Provider<ClinicalImpressionPageViewModel> clinicalImpressionPageViewModelProvider;

  private final Provider<CorrespondencePageViewModel> correspondencePageViewModelProvider;

  /**
   * Asked for an instance on every get(), even when the user lacks AccessMedication and the
   * constructor then discards that instance.
   */
  private final Provider<MedicinePageViewModel> medicinePageViewModelProvider;

  private final Provider<MyLifePageViewModel> myLifePageViewModelProvider;

  /**
   * Together with the overview, clinical impression, my-life and calendar providers, this supplies
   * one of the five pages the constructor adds with no condition.
   */
  private final Provider<CaseManagementPageViewModel> caseManagementPageViewModelProvider;

  private final Provider<CitizenCalendarPageViewModel> calendarPageViewModelProvider;

  /**
   * Its action is added first in every FABAction list the view model builds.
   */
  private final Provider<DynamicObservationCreateNewFABAction>
      dynamicObservationCreateNewFABActionProvider;

  /**
   * Its action is added last in every FABAction list the view model builds.
   */
  private final Provider<EarlyIdentificationCreateNewFABAction>
      earlyIdentificationCreateNewFABActionProvider;

  /**
   * Its action is used only when the user has WriteSubGoal together with the PURPOSE_AND_GOALS
   * profile.
   */
  private final Provider<SubGoalObservationCreateNewFABAction>
      subGoalObservationCreateNewFABActionProvider;

  /**
   * Its action is used only for users holding TriageAdministrator.
   */
  private final Provider<TriagePlanFABAction> triagePlanFABActionProvider;

  /**
   * Backs isNotInCitizenContext in the built view model.
   */
  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  /**
   * Its instance is returned by getNetworkConnectivityProblemIconViewModel and is unregistered
   * after all the pages.
   */
  private final Provider<OfflineIssueIconViewModel> offlineIssueIconViewModelProvider;

  /**
   * The view model uses this authorizer once in its constructor for the medicine page, then on
   * each FABAction or feature-flag query.
   */
  private final Provider<UserAuthorizer> userAuthorizerProvider;

  /**
   * Source of the feature configuration and practitioner that the view model's flags read on every
   * call.
   */
  private final Provider<UserContext> userContextProvider;

  /**
   * Paired with the sub-goal observation provider: both resulting actions are included or left out
   * together.
   */
  private final Provider<CreateNewSubGoalFABAction> createNewSubGoalFABActionProvider;

  /**
   * Only stores the providers and calls get() on none of them, so creating the factory resolves no
   * dependency.
   */
  public CitizenContextViewModel_Factory(
      Provider<BasicInfoPageViewModel> basicInfoPageViewModelProvider,
      Provider<CitizenOverviewPageViewModel> citizenOverviewPageViewModelProvider,
      Provider<ClinicalImpressionPageViewModel> clinicalImpressionPageViewModelProvider,
      Provider<CorrespondencePageViewModel> correspondencePageViewModelProvider,
      Provider<MedicinePageViewModel> medicinePageViewModelProvider,
      Provider<MyLifePageViewModel> myLifePageViewModelProvider,
      Provider<CaseManagementPageViewModel> caseManagementPageViewModelProvider,
      Provider<CitizenCalendarPageViewModel> calendarPageViewModelProvider,
      Provider<DynamicObservationCreateNewFABAction> dynamicObservationCreateNewFABActionProvider,
      Provider<EarlyIdentificationCreateNewFABAction>
          earlyIdentificationCreateNewFABActionProvider,
      Provider<SubGoalObservationCreateNewFABAction> subGoalObservationCreateNewFABActionProvider,
      Provider<TriagePlanFABAction> triagePlanFABActionProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<OfflineIssueIconViewModel> offlineIssueIconViewModelProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<UserContext> userContextProvider,
      Provider<CreateNewSubGoalFABAction> createNewSubGoalFABActionProvider) {
    this.basicInfoPageViewModelProvider = basicInfoPageViewModelProvider;
    this.citizenOverviewPageViewModelProvider = citizenOverviewPageViewModelProvider;
    this.clinicalImpressionPageViewModelProvider = clinicalImpressionPageViewModelProvider;
    this.correspondencePageViewModelProvider = correspondencePageViewModelProvider;
    this.medicinePageViewModelProvider = medicinePageViewModelProvider;
    this.myLifePageViewModelProvider = myLifePageViewModelProvider;
    this.caseManagementPageViewModelProvider = caseManagementPageViewModelProvider;
    this.calendarPageViewModelProvider = calendarPageViewModelProvider;
    this.dynamicObservationCreateNewFABActionProvider = dynamicObservationCreateNewFABActionProvider;
    this.earlyIdentificationCreateNewFABActionProvider = earlyIdentificationCreateNewFABActionProvider;
    this.subGoalObservationCreateNewFABActionProvider = subGoalObservationCreateNewFABActionProvider;
    this.triagePlanFABActionProvider = triagePlanFABActionProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.offlineIssueIconViewModelProvider = offlineIssueIconViewModelProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.userContextProvider = userContextProvider;
    this.createNewSubGoalFABActionProvider = createNewSubGoalFABActionProvider;
  }

  @Override
  public CitizenContextViewModel get() {
    // Java evaluates these arguments left to right, so the providers are asked in this order each
    // time. Whether repeated calls yield new or shared instances depends on how each provider is
    // bound, not on this factory.
    return newInstance(
        basicInfoPageViewModelProvider.get(),
        citizenOverviewPageViewModelProvider.get(),
        clinicalImpressionPageViewModelProvider.get(),
        correspondencePageViewModelProvider.get(),
        medicinePageViewModelProvider.get(),
        myLifePageViewModelProvider.get(),
        caseManagementPageViewModelProvider.get(),
        calendarPageViewModelProvider.get(),
        dynamicObservationCreateNewFABActionProvider.get(),
        earlyIdentificationCreateNewFABActionProvider.get(),
        subGoalObservationCreateNewFABActionProvider.get(),
        triagePlanFABActionProvider.get(),
        citizenContextProvider.get(),
        curaLoggerProvider.get(),
        offlineIssueIconViewModelProvider.get(),
        userAuthorizerProvider.get(),
        userContextProvider.get(),
        createNewSubGoalFABActionProvider.get());
  }

  /**
   * Overload for callers holding javax.inject.Provider values; each one is wrapped so the fields
   * can keep Dagger's Provider type.
   */
  public static CitizenContextViewModel_Factory create(
      javax.inject.Provider<BasicInfoPageViewModel> basicInfoPageViewModelProvider,
      javax.inject.Provider<CitizenOverviewPageViewModel> citizenOverviewPageViewModelProvider,
      javax.inject.Provider<ClinicalImpressionPageViewModel> clinicalImpressionPageViewModelProvider,
      javax.inject.Provider<CorrespondencePageViewModel> correspondencePageViewModelProvider,
      javax.inject.Provider<MedicinePageViewModel> medicinePageViewModelProvider,
      javax.inject.Provider<MyLifePageViewModel> myLifePageViewModelProvider,
      javax.inject.Provider<CaseManagementPageViewModel> caseManagementPageViewModelProvider,
      javax.inject.Provider<CitizenCalendarPageViewModel> calendarPageViewModelProvider,
      javax.inject.Provider<DynamicObservationCreateNewFABAction>
          dynamicObservationCreateNewFABActionProvider,
      javax.inject.Provider<EarlyIdentificationCreateNewFABAction>
          earlyIdentificationCreateNewFABActionProvider,
      javax.inject.Provider<SubGoalObservationCreateNewFABAction>
          subGoalObservationCreateNewFABActionProvider,
      javax.inject.Provider<TriagePlanFABAction> triagePlanFABActionProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<OfflineIssueIconViewModel> offlineIssueIconViewModelProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<CreateNewSubGoalFABAction> createNewSubGoalFABActionProvider) {
    // Wrapping happens once, when the factory is created, not on each get().
    return new CitizenContextViewModel_Factory(
        Providers.asDaggerProvider(basicInfoPageViewModelProvider),
        Providers.asDaggerProvider(citizenOverviewPageViewModelProvider),
        Providers.asDaggerProvider(clinicalImpressionPageViewModelProvider),
        Providers.asDaggerProvider(correspondencePageViewModelProvider),
        Providers.asDaggerProvider(medicinePageViewModelProvider),
        Providers.asDaggerProvider(myLifePageViewModelProvider),
        Providers.asDaggerProvider(caseManagementPageViewModelProvider),
        Providers.asDaggerProvider(calendarPageViewModelProvider),
        Providers.asDaggerProvider(dynamicObservationCreateNewFABActionProvider),
        Providers.asDaggerProvider(earlyIdentificationCreateNewFABActionProvider),
        Providers.asDaggerProvider(subGoalObservationCreateNewFABActionProvider),
        Providers.asDaggerProvider(triagePlanFABActionProvider),
        Providers.asDaggerProvider(citizenContextProvider),
        Providers.asDaggerProvider(curaLoggerProvider),
        Providers.asDaggerProvider(offlineIssueIconViewModelProvider),
        Providers.asDaggerProvider(userAuthorizerProvider),
        Providers.asDaggerProvider(userContextProvider),
        Providers.asDaggerProvider(createNewSubGoalFABActionProvider));
  }

  /**
   * Overload for providers that are already Dagger Provider values; they are passed through with
   * no wrapping.
   */
  public static CitizenContextViewModel_Factory create(
      Provider<BasicInfoPageViewModel> basicInfoPageViewModelProvider,
      Provider<CitizenOverviewPageViewModel> citizenOverviewPageViewModelProvider,
      Provider<ClinicalImpressionPageViewModel> clinicalImpressionPageViewModelProvider,
      Provider<CorrespondencePageViewModel> correspondencePageViewModelProvider,
      Provider<MedicinePageViewModel> medicinePageViewModelProvider,
      Provider<MyLifePageViewModel> myLifePageViewModelProvider,
      Provider<CaseManagementPageViewModel> caseManagementPageViewModelProvider,
      Provider<CitizenCalendarPageViewModel> calendarPageViewModelProvider,
      Provider<DynamicObservationCreateNewFABAction> dynamicObservationCreateNewFABActionProvider,
      Provider<EarlyIdentificationCreateNewFABAction>
          earlyIdentificationCreateNewFABActionProvider,
      Provider<SubGoalObservationCreateNewFABAction> subGoalObservationCreateNewFABActionProvider,
      Provider<TriagePlanFABAction> triagePlanFABActionProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<OfflineIssueIconViewModel> offlineIssueIconViewModelProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<UserContext> userContextProvider,
      Provider<CreateNewSubGoalFABAction> createNewSubGoalFABActionProvider) {
    return new CitizenContextViewModel_Factory(
        basicInfoPageViewModelProvider,
        citizenOverviewPageViewModelProvider,
        clinicalImpressionPageViewModelProvider,
        correspondencePageViewModelProvider,
        medicinePageViewModelProvider,
        myLifePageViewModelProvider,
        caseManagementPageViewModelProvider,
        calendarPageViewModelProvider,
        dynamicObservationCreateNewFABActionProvider,
        earlyIdentificationCreateNewFABActionProvider,
        subGoalObservationCreateNewFABActionProvider,
        triagePlanFABActionProvider,
        citizenContextProvider,
        curaLoggerProvider,
        offlineIssueIconViewModelProvider,
        userAuthorizerProvider,
        userContextProvider,
        createNewSubGoalFABActionProvider);
  }

  /**
   * Static and independent of any provider, so it can build a view model from ready instances;
   * get() also goes through here.
   */
  public static CitizenContextViewModel newInstance(
      BasicInfoPageViewModel basicInfoPageViewModel,
      CitizenOverviewPageViewModel citizenOverviewPageViewModel,
      ClinicalImpressionPageViewModel clinicalImpressionPageViewModel,
      CorrespondencePageViewModel correspondencePageViewModel,
      MedicinePageViewModel medicinePageViewModel,
      MyLifePageViewModel myLifePageViewModel,
      CaseManagementPageViewModel caseManagementPageViewModel,
      CitizenCalendarPageViewModel calendarPageViewModel,
      DynamicObservationCreateNewFABAction dynamicObservationCreateNewFABAction,
      EarlyIdentificationCreateNewFABAction earlyIdentificationCreateNewFABAction,
      SubGoalObservationCreateNewFABAction subGoalObservationCreateNewFABAction,
      TriagePlanFABAction triagePlanFABAction,
      CitizenContext citizenContext,
      CuraLogger curaLogger,
      OfflineIssueIconViewModel offlineIssueIconViewModel,
      UserAuthorizer userAuthorizer,
      UserContext userContext,
      CreateNewSubGoalFABAction createNewSubGoalFABAction) {
    // Arguments follow the constructor's parameter order exactly; the constructor, not this
    // method, decides page order and the permission-gated medicine page.
    return new CitizenContextViewModel(
        basicInfoPageViewModel,
        citizenOverviewPageViewModel,
        clinicalImpressionPageViewModel,
        correspondencePageViewModel,
        medicinePageViewModel,
        myLifePageViewModel,
        caseManagementPageViewModel,
        calendarPageViewModel,
        dynamicObservationCreateNewFABAction,
        earlyIdentificationCreateNewFABAction,
        subGoalObservationCreateNewFABAction,
        triagePlanFABAction,
        citizenContext,
        curaLogger,
        offlineIssueIconViewModel,
        userAuthorizer,
        userContext,
        createNewSubGoalFABAction);
  }
}
