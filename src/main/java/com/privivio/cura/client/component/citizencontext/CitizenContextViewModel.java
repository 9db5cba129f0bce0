/*
 * Assembles the citizen context screen's model: an ordered list of page view models, a set of
 * FABActions, and a group of yes/no flags that gate features for the current user. The page list
 * is fixed once in the constructor, where the medicine page is included only if the user holds
 * AccessMedication. The page list then drives unregister, getState and restoreState, which visit
 * the pages in that same order. The FABAction list and the feature flags are recomputed on every
 * call from UserAuthorizer permissions and the feature configuration in UserContext. Most flags
 * require both a permission and a configuration switch, so either one alone is not enough.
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
import com.privivio.cura.client.component.context.overview.ContextViewModel;
import com.privivio.cura.client.component.context.page.AbstractPageViewModel;
import com.privivio.cura.client.component.earlyidentification.create.EarlyIdentificationCreateNewFABAction;
import com.privivio.cura.client.component.observations.dynamicobservation.DynamicObservationCreateNewFABAction;
import com.privivio.cura.client.component.offline.OfflineIssueIconViewModel;
import com.privivio.cura.client.component.subgoals.CreateNewSubGoalFABAction;
import com.privivio.cura.client.component.subgoals.SubGoalObservationCreateNewFABAction;
import com.privivio.cura.client.component.triage.TriagePlanFABAction;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.FABAction;
import com.privivio.cura.client.core.util.dataevent.CuraBusUser;
import com.privivio.cura.client.core.util.offline.OfflineIconPropertyChangeListeners;
import com.privivio.cura.services.api.valuesets.FunctionalProfile;
import com.privivio.cura.services.shared.configuration.featureconfiguration.CuraDialogCitizenSpecificConfiguration;
import com.privivio.cura.services.shared.configuration.featureconfiguration.DisplayNSPPersonalDataConfiguration;
import com.privivio.cura.services.shared.configuration.featureconfiguration.NspCarePlansConfiguration;
import com.privivio.cura.services.shared.configuration.featureconfiguration.NspQuestionnairesConfiguration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts both as a CuraBusUser, so it can be unregistered as a whole, and as the ContextViewModel
 * the generic context overview works against through getPages and the offline-icon accessors.
 */
public class CitizenContextViewModel implements CuraBusUser, ContextViewModel {

    private final CitizenContext citizenContext;
    private final OfflineIssueIconViewModel offlineIssueIconViewModel;
    private final CuraLogger curaLogger;
    /**
     * Filled once in the constructor and never changed afterwards. Its order is the page order
     * returned by getPages and the order used by unregister, getState and restoreState.
     */
    private final List<AbstractPageViewModel> pageViewModels;
    private final DynamicObservationCreateNewFABAction dynamicObservationCreateNewFABAction;
    private final EarlyIdentificationCreateNewFABAction earlyIdentificationCreateNewFABAction;
    private final SubGoalObservationCreateNewFABAction subGoalObservationCreateNewFABAction;
    private final UserAuthorizer userAuthorizer;
    private final UserContext userContext;
    private final TriagePlanFABAction triagePlanFABAction;
    private final CreateNewSubGoalFABAction createNewSubGoalFABAction;
    /**
     * Not final and not set by the constructor, so it is null until
     * setOfflineIconPropertyChangeListeners is called.
     */
    private OfflineIconPropertyChangeListeners offlineIconPropertyChangeListeners;

    /**
     * AccessMedication is checked only here, so a permission change after construction does not
     * add or remove the medicine page. Build a new instance to reflect such a change.
     */
    @Inject
    public CitizenContextViewModel(BasicInfoPageViewModel basicInfoPageViewModel,
                                   CitizenOverviewPageViewModel citizenOverviewPageViewModel,
                                   ClinicalImpressionPageViewModel clinicalImpressionPageViewModel,
                                   CorrespondencePageViewModel correspondencePageViewModel,
                                   MedicinePageViewModel medicinePageViewModel, MyLifePageViewModel myLifePageViewModel,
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
        this.dynamicObservationCreateNewFABAction = dynamicObservationCreateNewFABAction;
        this.earlyIdentificationCreateNewFABAction = earlyIdentificationCreateNewFABAction;
        this.subGoalObservationCreateNewFABAction = subGoalObservationCreateNewFABAction;
        this.triagePlanFABAction = triagePlanFABAction;
        this.citizenContext = citizenContext;
        this.curaLogger = curaLogger;
        this.offlineIssueIconViewModel = offlineIssueIconViewModel;
        this.userAuthorizer = userAuthorizer;
        this.userContext = userContext;
        this.createNewSubGoalFABAction = createNewSubGoalFABAction;
        // These five pages are added unconditionally, and their order in the list differs from the
        // order of the constructor parameters.
        pageViewModels = new ArrayList<>();
        pageViewModels.add(citizenOverviewPageViewModel);
        pageViewModels.add(clinicalImpressionPageViewModel);
        pageViewModels.add(myLifePageViewModel);
        pageViewModels.add(caseManagementPageViewModel);
        pageViewModels.add(calendarPageViewModel);

        // When the permission is missing, the medicine page view model is received but not kept
        // anywhere, and the list holds seven pages instead of eight.
        if (userAuthorizer.hasPermission(CuraPermissions.AccessMedication)) {
            pageViewModels.add(medicinePageViewModel);
        }

        // These two pages come last in every case, after the medicine page when it is present.
        pageViewModels.add(correspondencePageViewModel);
        pageViewModels.add(basicInfoPageViewModel);
    }

    /**
     * Negates CitizenContext.isInCitizenContext, so it returns true exactly when that returns
     * false.
     */
    public boolean isNotInCitizenContext() {
        return !citizenContext.isInCitizenContext();
    }

    /**
     * Returns the field itself rather than a copy, so any change a caller makes to the list also
     * changes what unregister and the state methods iterate over.
     */
    @Override
    public List<AbstractPageViewModel> getPages() {
        return pageViewModels;
    }

    @Override
    public void unregister() {
        // Pages are unregistered first, in list order, and the offline issue icon view model is
        // unregistered after all of them.
        for (AbstractPageViewModel abstractPageViewModel : pageViewModels) {
            abstractPageViewModel.unregister();
        }

        offlineIssueIconViewModel.unregister();
    }

    /**
     * Builds a new list on each call, so permission changes show up the next time it is asked.
     * Example: a user with WriteSubGoal and the PURPOSE_AND_GOALS profile but not
     * TriageAdministrator gets four actions: dynamic observation, sub-goal observation, create
     * sub-goal, and early identification. A user with none of these gets only the first and the
     * last.
     */
    @Override
    public List<? extends FABAction> getGeneralContextFabActions() {
        List<FABAction> fabActions = new ArrayList<>();

        // Added with no condition, so it is always the first entry.
        fabActions.add(dynamicObservationCreateNewFABAction);

        // Both the permission and the functional profile are required. The two sub-goal actions
        // are added or left out together, next to each other.
        if (userAuthorizer.hasPermission(CuraPermissions.WriteSubGoal) && userAuthorizer.hasFunctionalProfile(FunctionalProfile.PURPOSE_AND_GOALS)) {
            fabActions.add(subGoalObservationCreateNewFABAction);
            fabActions.add(createNewSubGoalFABAction);
        }
        if (userAuthorizer.hasPermission(CuraPermissions.TriageAdministrator)) {
            fabActions.add(triagePlanFABAction);
        }
        // Added with no condition, so it is always the last entry.
        fabActions.add(earlyIdentificationCreateNewFABAction);

        return fabActions;
    }

    @Override
    public CuraLogger getLogger() {
        return curaLogger;
    }

    @Override
    public OfflineIssueIconViewModel getNetworkConnectivityProblemIconViewModel() {
        return offlineIssueIconViewModel;
    }

    @Override
    public void setOfflineIconPropertyChangeListeners(OfflineIconPropertyChangeListeners offlineIconPropertyChangeListeners) {
        this.offlineIconPropertyChangeListeners = offlineIconPropertyChangeListeners;
    }

    @Override
    public OfflineIconPropertyChangeListeners getOfflineIconPropertyChangeListeners() {
        return offlineIconPropertyChangeListeners;
    }

    /**
     * Reads only the feature configuration, with no permission check.
     */
    public boolean isArchiveLookupVisible() {
        return userContext
                .getFeatureConfiguration()
                .getFlexviewAccessFeatureConfiguration()
                .isFlexviewAccessVisible();
    }

    public boolean hasNspMasterDataRights() {
        // The configuration is fetched before the permission test. Because && short-circuits,
        // isDisplayNSPPersonalDataEnabled is never consulted when FetchNSPMasterData is missing.
        DisplayNSPPersonalDataConfiguration displayNSPPersonalDataConfiguration =
                userContext.getFeatureConfiguration().getDisplayNSPPersonalDataConfiguration();
        return userAuthorizer.hasPermission(CuraPermissions.FetchNSPMasterData) &&
                displayNSPPersonalDataConfiguration.isDisplayNSPPersonalDataEnabled();
    }

    /**
     * Same pattern as hasNspMasterDataRights: the FetchNspCarePlans permission and the care plans
     * configuration switch must both hold.
     */
    public boolean hasNspCarePlansRights() {
        NspCarePlansConfiguration nspCarePlansConfiguration =
                userContext.getFeatureConfiguration().getNspCarePlansConfiguration();
        return userAuthorizer.hasPermission(CuraPermissions.FetchNspCarePlans) &&
                nspCarePlansConfiguration.isNspCarePlansEnabled();
    }

    /**
     * Same pattern again: the FetchNspQuestionnaires permission and the questionnaires
     * configuration switch must both hold.
     */
    public boolean hasNspQuestionnairesRights() {
        NspQuestionnairesConfiguration nspQuestionnairesConfiguration =
                userContext.getFeatureConfiguration().getNspQuestionnairesConfiguration();
        return userAuthorizer.hasPermission(CuraPermissions.FetchNspQuestionnaires) &&
                nspQuestionnairesConfiguration.isNspQuestionnairesEnabled();
    }

    public boolean isExternalLinksEnabled() {
        // Reads the isExternalLinksEnabled member of the configuration directly, with no
        // permission check.
        return userContext.getFeatureConfiguration().getExternalLinksConfiguration().isExternalLinksEnabled;
    }

    /**
     * Requires both the citizen-specific configuration manager permission and the feature to be
     * enabled in configuration; a feature not configured (isEnabled null) counts as off.
     */
    public boolean isCitizenSettingsEnabled() {
        CuraDialogCitizenSpecificConfiguration citizenSpecificConfiguration =
                userContext.getFeatureConfiguration().getCuraDialogCitizenSpecificConfiguration();
        // Using Boolean.TRUE.equals instead of unboxing lets a null isEnabled evaluate to false
        // rather than throw.
        return userAuthorizer.hasPermission(CuraPermissions.CuraDialogCitizenSpecificConfigurationManager) &&
                Boolean.TRUE.equals(citizenSpecificConfiguration.isEnabled());
    }

    public boolean isLoadFSKMasterDataViewVisible() {
        return true;
    }

    /**
     * Result depends entirely on the practitioner held in UserContext.
     */
    public boolean isInternalPractitioner() {
        return userContext.getPractitioner().isInternal();
    }

    /**
     * Get the current state of this context as a map from each page view model's class to its state.
     * Page view models without state are left out.
     *
     * @return Current state of the context.
     */
    public Serializable getState() {
        // Keys are the runtime class of each page, so each class yields at most one entry; if two
        // pages shared a class, the later one in list order would overwrite the earlier.
        HashMap<Class, Serializable> stateHashMap = new HashMap<>();

        for (AbstractPageViewModel pageViewModel : pageViewModels) {
            Serializable state = pageViewModel.getState();

            if (state != null) {
                stateHashMap.put(pageViewModel.getClass(), state);
            }
        }
        // Example: if only the calendar page returns non-null state, the result is a one-entry map
        // from that page's class to its state. If no page has state, the result is an empty map,
        // not null.
        return stateHashMap;
    }

    public void restoreState(Serializable state) {
        // Expects exactly the kind of map getState returns. The unchecked cast throws
        // ClassCastException for any other type, and a null argument fails with
        // NullPointerException at the containsKey call below.
        HashMap<Class, Serializable> stateHashMap = (HashMap<Class, Serializable>) state;

        for (AbstractPageViewModel pageViewModel : pageViewModels) {
            // Pages with no matching entry are skipped and keep whatever state they already have.
            // Entries whose class matches no current page are ignored; for example, saved medicine
            // state is dropped when this instance has no medicine page.
            if (stateHashMap.containsKey(pageViewModel.getClass())) {
                Serializable objectToRestore = stateHashMap.get(pageViewModel.getClass());
                pageViewModel.restoreState(objectToRestore);
            }
        }
    }
}
