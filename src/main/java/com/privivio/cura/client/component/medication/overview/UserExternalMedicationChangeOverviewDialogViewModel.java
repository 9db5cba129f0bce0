/*
 * Shows the signed-in user's external medication change flags for all their citizens in one
 * overview dialog, grouped either by type or by date interval. The base class asks
 * getDataInBackground for the list, builds a state model through createModel, and then calls
 * convertModelsToViewModels to turn the grouped items into rows. Each citizen's rows can be
 * expanded or collapsed through a details button, and that choice is kept in the expandedCitizens
 * map keyed by citizen id part. A toggle or a matching server sync triggers a fresh fetch, which
 * rebuilds every row from the map. The map is copied into each saved state model and restored by
 * handleStateChanged, keeping only citizens present in the current data.
 */
package com.privivio.cura.client.component.medication.overview;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.client.component.citizencontext.page.MedicinePageViewModel;
import com.privivio.cura.client.component.context.overview.AbstractOverviewDialogItemViewModel;
import com.privivio.cura.client.component.context.overview.AbstractOverviewDialogViewModel;
import com.privivio.cura.client.component.context.overview.OverviewDialogElementViewModel;
import com.privivio.cura.client.component.context.overview.OverviewDialogItemViewModelFactory;
import com.privivio.cura.client.component.medication.overview.model.UserExternalMedicationChangeOverviewItemModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.context.cards.OverviewItemDateIntervalType;
import com.privivio.cura.client.core.context.overview.model.DefaultOverviewListGrouping;
import com.privivio.cura.client.core.context.overview.model.OverviewDialogElementModel;
import com.privivio.cura.client.core.context.overview.model.OverviewStateModel;
import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.domain.followup.UpcomingFollowupOverviewItemDateIntervalType;
import com.privivio.cura.client.core.domain.medication.overview.MedicationChangeFlagOverviewGroupType;
import com.privivio.cura.client.core.domain.medication.overview.UserExternalMedicationChangeOverviewModel;
import com.privivio.cura.client.core.navigation.CitizenSwitcherService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.AdmissionService;
import com.privivio.cura.client.core.service.fhir.MedicationOrderService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CitizenSynchronizedEvent;
import com.privivio.cura.client.core.util.dataevent.CitizenSynchronizedSpecialEventType;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.TouchableIconViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalMedicationChangeFlag;
import com.privivio.cura.services.shared.hospitalencounter.CitizenAdmissionFlagModel;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserExternalMedicationChangeOverviewDialogViewModel
        extends AbstractOverviewDialogViewModel<UserExternalMedicationChangeOverviewModel,
        UserExternalMedicationChangeOverviewDialogViewModel.UserExternalMedicationChangeOverviewStateModel,
        UserExternalMedicationChangeOverviewItemModel> {

    // Track expanded state for citizens to preserve UI interaction state
    private final Map<String, Boolean> expandedCitizens = new HashMap<>();
    private final CitizenSwitcherService citizenSwitcherService;
    private final MedicationOrderService medicationOrderService;

    /**
     * The grouping options are passed as BY_TYPE first and BY_DATE_INTERVAL second, and the icon
     * getters below read groupingIconViewModels at index 0 and 1. If the base class builds those
     * icons in list order, reordering this list would swap which icon each getter returns.
     */
    @Inject
    public UserExternalMedicationChangeOverviewDialogViewModel(AsyncExecutor asyncExecutor,
                                                               DialogService dialogService,
                                                               ResourceManager resourceManager,
                                                               CitizenContext citizenContext,
                                                               CitizenSwitcherService citizenSwitcherService,
                                                               CuraBus curaBus,
                                                               MedicationOrderService medicationOrderService,
                                                               AdmissionService admissionService) {
        super(asyncExecutor, dialogService, citizenContext, curaBus,
                Arrays.asList(DefaultOverviewListGrouping.BY_TYPE, DefaultOverviewListGrouping.BY_DATE_INTERVAL),
                resourceManager,
                "external_medication_change_title",
                admissionService);
        this.citizenSwitcherService = citizenSwitcherService;
        this.medicationOrderService = medicationOrderService;
    }

    /**
     * Delivered on the main thread by the event bus. The data is reloaded only when the sync
     * carries the EXTERNAL_MEDICINE special event and the base class reports that the synced
     * citizen is among those shown; every other sync is ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void serverSynchronized(CitizenSynchronizedEvent event) {
        if (event.hasSpecialEvents(CitizenSynchronizedSpecialEventType.EXTERNAL_MEDICINE) && isShowingCitizen(event.getCitizenId())) {
            fetchDataOrRememberEvent();
        }
    }

    /**
     * Loads changes for the whole user context rather than for one citizen, so a single list mixes
     * citizens; that is why expansion state is tracked per citizen id. A ServiceException
     * propagates to the base class caller.
     */
    @Override
    protected List<UserExternalMedicationChangeOverviewModel> getDataInBackground() throws ServiceException {
        return medicationOrderService.getExternalMedicationChangesForUserContext();
    }

    /**
     * Checks if a citizen is currently expanded in the UI.
     * Defaults to false (collapsed) if not tracked.
     */
    private boolean isCitizenExpanded(Citizen citizen) {
        // The key is the citizen's id part, the same form getUniqueCitizenIds reads from each
        // model's citizen reference. Keys written in any other form would be dropped by
        // cleanupExpandedCitizensState on the next model build.
        return expandedCitizens.getOrDefault(citizen.getIdPart(), false);
    }

    /**
     * Sets the expanded state for a citizen.
     * Updates the centralized state map.
     */
    private void setCitizenExpandedState(Citizen citizen, boolean expanded) {
        // Overwrites any earlier value for the same citizen, so repeated toggles keep a single
        // entry per citizen.
        expandedCitizens.put(citizen.getIdPart(), expanded);
    }

    /**
     * Helper method to refresh view models after expand/collapse toggle.
     */
    private void refreshViewModels() {
        // Nothing is patched in place: the whole list is fetched again, so button text and item
        // expansion are recomputed from expandedCitizens when the rows are rebuilt.
        fetchDataOrRememberEvent();
    }

    /**
     * Gets all current citizen IDs from the model for cleanup operations.
     */
    private Set<String> getCurrentCitizenIds() {
        // Before the first load there is no model, and an empty set comes back. Passed to
        // getValidatedExpandedCitizensState, an empty set discards every restored expansion.
        if (getModel() == null || getModel().listItems == null) {
            return new HashSet<>();
        }
        return getUniqueCitizenIds(getModel().listItems);
    }

    /**
     * Cleans up stale entries in expandedCitizens map for citizens no longer in the user's data.
     */
    private void cleanupExpandedCitizensState(List<UserExternalMedicationChangeOverviewModel> modelList) {
        // A null or empty list returns early and leaves the map untouched instead of clearing it,
        // so expansion state survives a load that returns no changes.
        if (expandedCitizens.isEmpty() || modelList == null || modelList.isEmpty()) {
            return;
        }

        // Get all currently available citizen IDs
        Set<String> currentCitizenIds = getUniqueCitizenIds(modelList);

        // Remove entries for citizens that are no longer in the user's data
        expandedCitizens.entrySet().removeIf(entry -> !currentCitizenIds.contains(entry.getKey()));
    }

    /**
     * Gets all unique citizen IDs from the model list.
     */
    private Set<String> getUniqueCitizenIds(List<UserExternalMedicationChangeOverviewModel> modelList) {
        // Collects ids into a set, so a citizen with several change flags counts once.
        Set<String> citizenIds = new HashSet<>();
        for (UserExternalMedicationChangeOverviewModel model : modelList) {
            if (model.getCitizenReference() != null && model.getCitizenReference().getId() != null) {
                String citizenId = model.getCitizenReference().getId().getIdPart();
                // Whitespace-only ids are skipped. Non-blank ids are added exactly as read,
                // without trimming.
                if (citizenId != null && !citizenId.trim().isEmpty()) {
                    citizenIds.add(citizenId);
                }
            }
        }
        return citizenIds;
    }


    /**
     * Reads the listGrouping field kept by the base class and groups the current model's items
     * with the matching static helper on MedicationOrderService. The groups are passed through
     * groupElements and then to the factory, which uses the creator below to build each row and
     * its action button.
     */
    @Override
    protected List<AbstractOverviewDialogItemViewModel> convertModelsToViewModels() {
        List groupedItems;

        switch (listGrouping) {
            case BY_TYPE:
                groupedItems = groupElements(MedicationOrderService.groupFlagModelsByType(this.getModel().listItems));
                break;
            case BY_DATE_INTERVAL:
                groupedItems = groupElements(MedicationOrderService.groupFlagModelsByDateInterval(this.getModel().listItems));
                break;
            default:
                // Only the two groupings passed to the constructor are supported; any other value
                // fails loudly instead of producing an empty list.
                throw new IllegalArgumentException("Unexpected list grouping: " + listGrouping);
        }

        return OverviewDialogItemViewModelFactory.createViewModelsForGroups(groupedItems,
                citizenContext,
                citizenSwitcherService,
                new UserExternalMedicationChangeOverviewItemViewModelCreator(),
                MedicinePageViewModel.class);
    }

    /**
     * Reports the external medication change flag wrapper as the only FHIR type this overview
     * shows.
     */
    @Override
    protected List<Class<? extends FhirWrapper<? extends BaseResource>>> fhirClassesShown() {
        return Collections.singletonList(CuraExternalMedicationChangeFlag.class);
    }

    /**
     * Stale citizens are pruned before the state model is built, so saved state never carries
     * entries for citizens absent from this list. The live map is handed over, and the state model
     * constructor copies it.
     */
    @Override
    protected UserExternalMedicationChangeOverviewStateModel createModel(
            DefaultOverviewListGrouping listGrouping,
            List<UserExternalMedicationChangeOverviewModel> modelList) {

        // Clean up any stale citizen expansion states before creating new model
        cleanupExpandedCitizensState(modelList);

        return new UserExternalMedicationChangeOverviewStateModel(
                listGrouping,
                modelList,
                this.getAdmissionFlagState(),
                expandedCitizens
        );
    }

    /**
     * Wraps each fetched change with the resource manager and the admission flag data passed in by
     * the base class.
     */
    @Override
    protected UserExternalMedicationChangeOverviewItemModel createOverviewItemModel(
            UserExternalMedicationChangeOverviewModel model,
            ResourceManager resourceManager,
            CitizenAdmissionFlagModel admissionFlagModel) {
        return new UserExternalMedicationChangeOverviewItemModel(model, resourceManager, admissionFlagModel);
    }

    /**
     * Returns null for the follow-up date interval type and passes every other enum through
     * unchanged as its own icon type.
     */
    @Override
    protected Enum getIconType(Enum enumElement) {
        if (enumElement instanceof UpcomingFollowupOverviewItemDateIntervalType) {
            return null;
        } else {
            return enumElement;
        }
    }

    /**
     * Type groups and date interval groups both resolve their header text through the enum's
     * resource key. Any other enum yields an empty header rather than null.
     */
    @Override
    protected String getHeaderFromEnum(Enum enumElement) {
        if (enumElement instanceof MedicationChangeFlagOverviewGroupType) {
            MedicationChangeFlagOverviewGroupType type = (MedicationChangeFlagOverviewGroupType) enumElement;
            return resourceManager.getResource(type.getResourceKey());
        }
        if (enumElement instanceof OverviewItemDateIntervalType) {
            OverviewItemDateIntervalType dateInterval = (OverviewItemDateIntervalType) enumElement;
            return resourceManager.getResource(dateInterval.getResourceKey());
        }
        return "";
    }

    /**
     * Index 0 corresponds to BY_TYPE, the first grouping passed to the constructor.
     */
    @Override
    public TouchableIconViewModel getByTypeIconViewModel() {
        return groupingIconViewModels.get(0);
    }

    /**
     * Index 1 corresponds to BY_DATE_INTERVAL, the second grouping passed to the constructor.
     */
    @Override
    public TouchableIconViewModel getByDateIconViewModel() {
        return groupingIconViewModels.get(1);
    }

    /**
     * The map is cleared first, so expansions from before the state change never leak through.
     * Saved entries are kept only for citizens found in the currently loaded model. For example,
     * if the saved state is {"7": true, "9": false} and the loaded data holds only citizen 7, the
     * map becomes {"7": true}.
     */
    @Override
    protected void handleStateChanged(UserExternalMedicationChangeOverviewStateModel state) {
        // Clear current state and restore from validated saved state
        expandedCitizens.clear();

        // A null or empty saved map leaves every citizen collapsed.
        if (state.expandedCitizensState != null && !state.expandedCitizensState.isEmpty()) {
            // Get current citizen IDs for validation
            Set<String> currentCitizenIds = getCurrentCitizenIds();

            // Get validated state (filters out stale citizen IDs)
            Map<String, Boolean> validatedState = state.getValidatedExpandedCitizensState(currentCitizenIds);

            // Populate current state with only valid, current citizens
            expandedCitizens.putAll(validatedState);
        }
    }

    /**
     * No extra work is needed here, because createModel already copies the expansion map into
     * every state model that gets saved.
     */
    @Override
    protected void onSaveStateRequested() {
        // The expanded citizens state is already included in each model via createModel()
        super.onSaveStateRequested();
    }

    /**
     * Serializable snapshot of the overview state that adds per-citizen expansion to the grouping,
     * items and admission flags held by the base state model.
     */
    public static class UserExternalMedicationChangeOverviewStateModel
            extends OverviewStateModel<UserExternalMedicationChangeOverviewModel>
            implements Serializable {

        // Save expanded state: which citizens are expanded/collapsed, keyed by citizen id part
        public final Map<String, Boolean> expandedCitizensState;

        /**
         * Always leaves expandedCitizensState non-null, using an empty map when null is passed.
         * Keys are trimmed, and entries with a null or blank key or a null value are dropped. For
         * example, {" 7 ": true, "": false, "9": null} becomes {"7": true}.
         */
        public UserExternalMedicationChangeOverviewStateModel(
                DefaultOverviewListGrouping overviewGrouping,
                List<UserExternalMedicationChangeOverviewModel> listItems,
                List<CitizenAdmissionFlagModel> citizenAdmissionFlags,
                Map<String, Boolean> expandedCitizensState) {
            super(overviewGrouping, listItems, citizenAdmissionFlags);

            // Defensive copy to prevent external modifications
            if (expandedCitizensState != null) {
                this.expandedCitizensState = new HashMap<>();

                // Filter out any null/empty entries
                for (Map.Entry<String, Boolean> entry : expandedCitizensState.entrySet()) {
                    String citizenId = entry.getKey();
                    Boolean expanded = entry.getValue();

                    // Skip null or empty keys/values
                    if (citizenId != null && !citizenId.trim().isEmpty() && expanded != null) {
                        // Two keys that differ only in surrounding spaces collapse into one entry,
                        // and whichever the iteration visits last wins.
                        this.expandedCitizensState.put(citizenId.trim(), expanded);
                    }
                }
            } else {
                this.expandedCitizensState = new HashMap<>();
            }
        }


        /**
         * Gets the expanded citizens state, cleaned up to only include citizens
         * that are still available in the current data set.
         */
        public Map<String, Boolean> getValidatedExpandedCitizensState(Set<String> currentCitizenIds) {
            // A null or empty id set yields an empty map, so nothing is restored until citizens
            // are known.
            if (currentCitizenIds == null || currentCitizenIds.isEmpty()) {
                // If no current citizens available, return empty map
                return new HashMap<>();
            }

            // A new map is returned on every call, so the caller's putAll never shares storage
            // with this snapshot.
            Map<String, Boolean> validatedState = new HashMap<>();

            // Only keep entries for citizens that are still in the user's data
            for (Map.Entry<String, Boolean> entry : expandedCitizensState.entrySet()) {
                String citizenId = entry.getKey();
                // Matching is an exact string comparison against the ids taken from the loaded
                // data.
                if (currentCitizenIds.contains(citizenId)) {
                    validatedState.put(citizenId, entry.getValue());
                }
            }

            return validatedState;
        }
    }



    /**
     * An inner, non-static class, so every row reads the enclosing view model's expandedCitizens
     * map at the time the rows are built.
     */
    private class UserExternalMedicationChangeOverviewItemViewModelCreator
            extends OverviewDialogElementViewModel.OverviewItemViewModelCreator<UserExternalMedicationChangeOverviewItemViewModel, UserExternalMedicationChangeOverviewItemModel> {
        @Override
        protected UserExternalMedicationChangeOverviewItemViewModel createViewModel(UserExternalMedicationChangeOverviewItemModel model) {
            // Get the citizen's current expanded state from our centralized state map
            boolean isExpanded = isCitizenExpanded(model.getCitizen());
            return new UserExternalMedicationChangeOverviewItemViewModel(model, isExpanded);
        }

        @Override
        protected Optional<ButtonViewModel> createActionButtonViewModel(OverviewDialogElementModel<UserExternalMedicationChangeOverviewItemModel> element) {
            // Every row gets a details button whose callback toggles expansion for that row's
            // citizen.
            return Optional.of(new ButtonViewModel(new MedicationDetailsAction(element)));
        }

        @Override
        protected String createActionButtonText(OverviewDialogElementModel<UserExternalMedicationChangeOverviewItemModel> element) {
            // Button text changes based on current expanded state
            String resourceKey = isCitizenExpanded(element.getCitizen()) ? "hide_details" : "see_details";
            return resourceManager.getResource(resourceKey);
        }

        @Override
        protected VisibilityAndEnablementViewModel createActionButtonVisibilityViewModel(OverviewDialogElementModel<UserExternalMedicationChangeOverviewItemModel> element) {
            // The button is shown and enabled for every row, whatever its expansion state.
            return VisibilityAndEnablementViewModel.createVisibleAndEnabled();
        }
    }

    /**
     * Click handler bound to one row's element. Through that element's citizen it reaches the
     * shared expansion map.
     */
    private class MedicationDetailsAction implements ButtonViewModelCallback {

        private final OverviewDialogElementModel<UserExternalMedicationChangeOverviewItemModel> element;

        /**
         * Keeps the element so that each click reads the citizen's current state instead of the
         * state captured when the button was created.
         */
        public MedicationDetailsAction(OverviewDialogElementModel<UserExternalMedicationChangeOverviewItemModel> element) {
            this.element = element;
        }

        @Override
        public void onClick() {
            // Get current expanded state and toggle it
            boolean currentlyExpanded = isCitizenExpanded(element.getCitizen());
            // For example, a citizen never toggled reads as false, so the first click stores true
            // and the refetch rebuilds the rows as expanded with the hide_details label. A second
            // click stores false again.
            boolean newExpandedState = !currentlyExpanded;

            // Update centralized state
            setCitizenExpandedState(element.getCitizen(), newExpandedState);

            // Refresh view models to show updated UI state
            refreshViewModels();
        }

    }
}
