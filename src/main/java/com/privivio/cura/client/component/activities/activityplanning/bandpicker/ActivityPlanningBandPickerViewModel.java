/*
 * Drives a picker screen where the user chooses one or more shift bands, either to add bands or to
 * move one plan or resource to another band. One of initializeForAdd or initializeForMove must run
 * first: it sets the mode flags, title, available shifts and preselected shifts, then builds one
 * item view model per available shift into bandItems. The action button calls saveChanges, which
 * reads the selected, enabled items and closes the screen with a BandSelectedEvent or a
 * PlanMovedEvent. getModelForPersistence and restorePersistentModel save and rebuild this state by
 * replaying the matching initializer and then reapplying each band's status.
 */
package com.privivio.cura.client.component.activities.activityplanning.bandpicker;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.service.fhir.model.activity.ActivityPlanningBandModel;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * This viewModel is used for band picking
 */
public class ActivityPlanningBandPickerViewModel {

    private final NavigationService navigationService;
    private final AsyncExecutor asyncExecutor;
    private final DialogService dialogService;
    private final ResourceManager resourceManager;
    /**
     * One item per available shift, in the order of availableShifts; every query, save and restore
     * step reads from this list.
     */
    private final ObservableArrayList<ActivityBandItemViewModel> bandItems;
    /**
     * Starts invisible and is only made visible when saveChanges runs with no band selected.
     */
    private final VisibilityAndEnablementViewModel errorMessageVisibilityVM;
    /**
     * The button's action is bound to saveChanges here, so pressing it is the only route to
     * closing with a result.
     */
    private final ButtonViewModel actionButtonViewModel =
            new ButtonViewModel(this::saveChanges);
    private final StringViewModel titleViewModel = new StringViewModel("");
    /**
     * Defaults to true but is overwritten by whichever initializer runs.
     */
    private boolean isMultiSelect = true;

    // how bands preselected by the caller are shown
    private boolean disablePreselected;
    /**
     * When true, preselected shifts are not marked SELECTED; only move mode sets it, so the
     * current band shows unselected.
     */
    private boolean excludePreselected;
    private boolean isMovePlan;
    /**
     * Set on the first saveChanges that gets past the selection check, so a result is delivered
     * only once.
     */
    private boolean isClicked = false;
    private List<ActivityPlanningBandModel.Shift> availableShifts;
    private Activity.ActivityPlan activityPlan;
    /**
     * Must not be null when items are built, because isShiftInPreselected iterates it.
     */
    private List<ActivityPlanningBandModel.Shift> preselectedShifts;
    /**
     * Identifies a resource being moved instead of an activity plan; move mode picks its branch by
     * which of activityPlan and this field is non-null.
     */
    private IdDt resourceToUpdateAfterBandUpdate;

    @Inject
    public ActivityPlanningBandPickerViewModel(
            final AsyncExecutor asyncExecutor,
            final NavigationService navigationService,
            final DialogService dialogService,
            final ResourceManager resourceManager) {
        this.navigationService = navigationService;
        this.asyncExecutor = asyncExecutor;
        this.dialogService = dialogService;
        this.resourceManager = resourceManager;
        this.bandItems = new ObservableArrayList<>();
        this.errorMessageVisibilityVM = new VisibilityAndEnablementViewModel(
                VisibilityAndEnablement.INVISIBLE);
    }

    /**
     * This method will initialize the view model so that all bands will be diplayed
     */
    public void initialize() {
        // Uses the no-argument parameter: empty preselection and single select, so every non-dummy
        // band is shown selectable.
        initializeForAdd(new AddBandsNavigationParameter());
    }

    public void initializeForAdd(
            final AddBandsNavigationParameter params) {
        // In multi-select, preselected bands stay shown as SELECTED but are disabled, and getBands
        // skips disabled items, so only newly picked bands are reported.
        this.isMultiSelect = params.isMultiSelect;
            //if Multi select, need to disable the preselected.
            if (isMultiSelect) {
                disablePreselected = true;
            }

        titleViewModel.setDisplayText(resourceManager.getResource("activity_planning_add_band"));
        // Add mode always offers every non-dummy shift and ignores any list from the caller.
        this.availableShifts = getAllShiftsMinusDummyShift();
        this.preselectedShifts = params.preselectedShifts;

        createShiftViewModels();
    }

    /**
     * Walks the Shift enum in declaration order, so band order on screen follows the enum.
     */
    private List<ActivityPlanningBandModel.Shift> getAllShiftsMinusDummyShift() {
        List<ActivityPlanningBandModel.Shift> toReturn = new ArrayList<>();
        for (ActivityPlanningBandModel.Shift shift : ActivityPlanningBandModel.Shift.values()) {
            if (!shift.isDummyShift()) {
                toReturn.add(shift);
            }
        }
        return toReturn;
    }

    /**
     * Move mode is always single select, and the current band is shown disabled and not selected,
     * so the user must pick a different band.
     */
    public void initializeForMove(final MoveBandNavigationParameter params) {
        this.isMultiSelect = false;
        this.isMovePlan = true;
        this.disablePreselected = true;
        this.excludePreselected = true;
        // A null current shift gives an empty list, so no band is preselected and later
        // getOnlyElement(preselectedShifts, null) yields null.
        this.preselectedShifts = (params.currentShift != null) ?
                Arrays.asList(params.currentShift) : Collections.emptyList();
        this.activityPlan = params.activityPlan;
        this.resourceToUpdateAfterBandUpdate = params.resourceId;

        // A plan move uses the caller's available shifts; a resource move falls back to all
        // non-dummy shifts; with neither set the call fails before any items are built.
        if (activityPlan != null) {
            this.availableShifts = params.availableShifts;
            this.titleViewModel.setDisplayText(
                    resourceManager.getResource("activity_planning_move") + ": " +
                            activityPlan.getDisplayText());
        } else if (resourceToUpdateAfterBandUpdate != null) {
            titleViewModel.setDisplayText(resourceManager.getResource("activity_planning_add_band"));
            this.availableShifts = getAllShiftsMinusDummyShift();
        } else {
            throw new IllegalStateException("Unsupported move band operation");
        }
        createShiftViewModels();
    }

    /**
     * Appends to bandItems rather than replacing it. Example: available [A, B, C], preselected
     * [B], multi-select, so B becomes SELECTED and disabled, while A and C stay at the item's
     * initial status.
     */
    private void createShiftViewModels() {
        final List<ActivityBandItemViewModel> items =
                new ArrayList<>(availableShifts.size());
        for (final ActivityPlanningBandModel.Shift shift : availableShifts) {
            final ActivityBandItemViewModel bandItemViewModel =
                    new ActivityBandItemViewModel(
                            resourceManager,
                            dialogService,
                            navigationService,
                            asyncExecutor);
            // Computed before initModel but only used afterwards to override the status and
            // enablement set up there.
            boolean hasBeenSelected = isShiftInPreselected(shift, preselectedShifts);
            bandItemViewModel.initModel(shift, this);
            if (hasBeenSelected) {
                // The two flags act independently: move mode sets both, so the preselected band is
                // disabled but never marked selected.
                if (!excludePreselected) {
                    bandItemViewModel.setBandStatus(BandSelectedStatus.SELECTED);
                }
                if (disablePreselected) {
                    bandItemViewModel.setItemEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_DISABLED);
                }
            }
            items.add(bandItemViewModel);

        }
        bandItems.addAll(items);
    }

    /**
     * Matches by enum constant name, returning true on the first hit; an empty list always yields
     * false.
     */
    private boolean isShiftInPreselected(final ActivityPlanningBandModel.Shift shift,
                                         final List<ActivityPlanningBandModel.Shift> shiftsList) {
        for (ActivityPlanningBandModel.Shift preselectedShift : shiftsList) {
            if (shift.name().equals(preselectedShift.name())) {
                return true;
            }
        }
        return false;
    }

    public ObservableItems<ActivityBandItemViewModel> getAllBandItems() {
        return this.bandItems.getObservableItems();
    }

    /**
     * Builds a fresh list on every call, so it is a snapshot filtered by group and does not follow
     * later changes to bandItems.
     */
    public ObservableItems<ActivityBandItemViewModel> getBandItems(
            final ActivityPlanningBandModel.ShiftGroupName groupName) {
        ObservableArrayList<ActivityBandItemViewModel> bandItems =
                new ObservableArrayList<>();
        for (ActivityBandItemViewModel activityBandItemViewModel : this.bandItems) {
            if (activityBandItemViewModel.getShift().getShiftGroupName() == groupName) {
                bandItems.add(activityBandItemViewModel);
            }
        }
        return bandItems.getObservableItems();
    }

    /**
     * Reads each item's current status value; an empty bandItems returns false.
     */
    private boolean checkIfAnySelected() {
        for (ActivityBandItemViewModel bandItem : this.bandItems) {
            if (bandItem.getBandStatus().getValue() == BandSelectedStatus.SELECTED) {
                return true;
            }
        }
        return false;
    }

    public ButtonViewModel getActionButtonViewModel() {
        return actionButtonViewModel;
    }

    /**
     * With nothing selected, the error message is shown and the screen stays open.
     */
    private void saveChanges() {
        //error, saveChanges should not be called if nothing is selected.
        if (!checkIfAnySelected()) {
            errorMessageVisibilityVM.setVisibleAndEnabled();
            return;
        }
        //Only deliver the result once, even if clicked repeatedly.
        if (!isClicked) {
            isClicked = true;
            if (isMovePlan) {
                // The band being moved from is the single preselected shift, or null when there
                // was none.
                final ActivityPlanningBandModel.Shift from = Iterables.getOnlyElement(preselectedShifts, null);
                // The target band is taken from getBands, which only holds enabled SELECTED items,
                // so the disabled current band can never be the target.
                final ActivityPlanningBandModel.Shift to = Iterables.getOnlyElement(getBands());
                if (activityPlan != null) {
                    navigationService.closeWithResult(PlanMovedEvent.movedActivityPlan(activityPlan, from, to));
                } else if (resourceToUpdateAfterBandUpdate != null) {
                    navigationService.closeWithResult(
                            PlanMovedEvent.movedOtherResource(resourceToUpdateAfterBandUpdate, from, to));
                } else {
                    throw new IllegalStateException("Unsupported move band operation");
                }
            } else {
                navigationService.closeWithResult(new BandSelectedEvent(getBands()));
            }
        }
        // Runs on every call that passes the selection check, including repeat clicks after the
        // result was already delivered.
        navigationService.goBack();
    }

    public VisibilityAndEnablementViewModel getErrorMessageVisibilityVM() {
        return this.errorMessageVisibilityVM;
    }

    public StringViewModel getTitleViewModel() {
        return this.titleViewModel;
    }

    /**
     * A LinkedHashMap keeps bandItems order, so the key set rebuilt on restore gives the same
     * available-shift order.
     */
    public PersistenceModel getModelForPersistence() {
        final Map<ActivityPlanningBandModel.Shift, BandSelectedStatus> shift2selected = new LinkedHashMap<>();

        for (final ActivityBandItemViewModel bandItemViewModel : this.bandItems) {
            shift2selected.put(bandItemViewModel.getShift(), bandItemViewModel.getBandStatus().getValue());
        }
        return new PersistenceModel(shift2selected, preselectedShifts,
                activityPlan, isMovePlan, isMultiSelect, resourceToUpdateAfterBandUpdate);
    }

    /**
     * Copies the saved fields first, because the initializer called below reads them and would
     * otherwise build items from stale state.
     */
    public void restorePersistentModel(final PersistenceModel persistenceModel) {
        this.activityPlan = persistenceModel.activityPlan;
        this.preselectedShifts = persistenceModel.preselectedShifts;
        this.isMovePlan = persistenceModel.isMove;
        this.isMultiSelect = persistenceModel.isMultiSelect;
        this.resourceToUpdateAfterBandUpdate = persistenceModel.resourceToUpdateAfterBandUpdate;
        // Only the activity-plan branch uses these keys; a resource move recomputes all non-dummy
        // shifts inside initializeForMove.
        final ArrayList<ActivityPlanningBandModel.Shift> availableShifts =
                new ArrayList<>(persistenceModel.shift2selected.keySet());
        if (this.isMovePlan) {
            if (activityPlan != null) {
                // The first preselected shift becomes the current shift again, reproducing the
                // original move setup.
                initializeForMove(MoveBandNavigationParameter.moveActivityPlan(preselectedShifts.get(0),
                        availableShifts, activityPlan));
            } else if (resourceToUpdateAfterBandUpdate != null) {
                initializeForMove(MoveBandNavigationParameter.moveOtherResource(
                        Iterables.<ActivityPlanningBandModel.Shift>getOnlyElement(preselectedShifts, null),
                        resourceToUpdateAfterBandUpdate));
            } else {
                throw new IllegalStateException("Unsupported move band operation");
            }
        } else {
            // Re-entering add mode with the saved multi-select flag also re-derives
            // disablePreselected.
            initializeForAdd(new AddBandsNavigationParameter(preselectedShifts, isMultiSelect));
        }

        final Map<ActivityPlanningBandModel.Shift, BandSelectedStatus> shift2selected =
                persistenceModel.shift2selected;
        // Runs after the initializer so the saved statuses override the SELECTED state it applied
        // to preselected bands.
        for (ActivityBandItemViewModel activityBandItemViewModel : bandItems) {
            final ActivityPlanningBandModel.Shift bandItemViewModelShift = activityBandItemViewModel.getShift();
            activityBandItemViewModel.setBandStatus(shift2selected.get(bandItemViewModelShift));
        }
    }

    public boolean isMultiSelect() {
        return this.isMultiSelect;
    }

    /**
     * Resets every item, including disabled preselected ones, to NOT_SELECTED; enablement is left
     * unchanged.
     */
    public void clearBandSelections() {
        for (ActivityBandItemViewModel bandItem : bandItems) {
            bandItem.setBandStatus(BandSelectedStatus.NOT_SELECTED);
        }
    }

    /**
     * Keeps only items that are both SELECTED and enabled, in bandItems order; disabled
     * preselected bands are left out.
     */
    private List<ActivityPlanningBandModel.Shift> getBands() {
        List<ActivityPlanningBandModel.Shift> bands = new ArrayList<>();
        for (ActivityBandItemViewModel bandItem : bandItems) {
            if (bandItem.getBandStatus().getValue() == BandSelectedStatus.SELECTED && bandItem.getItemEnablementViewModel().isEnabled()) {
                bands.add(bandItem.getShift());
            }
        }
        return bands;
    }

    /**
     * Serializable snapshot of the picker: each band's status plus the inputs needed to replay the
     * right initializer.
     */
    public static final class PersistenceModel implements Serializable {
        private final Map<ActivityPlanningBandModel.Shift, BandSelectedStatus> shift2selected;
        private final List<ActivityPlanningBandModel.Shift> preselectedShifts;
        private final Activity.ActivityPlan activityPlan;
        private final boolean isMove;
        private final boolean isMultiSelect;
        private final IdDt resourceToUpdateAfterBandUpdate;

        public PersistenceModel(
                final Map<ActivityPlanningBandModel.Shift, BandSelectedStatus> shift2selected,
                final List<ActivityPlanningBandModel.Shift> preselectedShifts,
                final Activity.ActivityPlan activityPlan,
                final boolean isMove,
                final boolean isMultiSelect,
                final IdDt resourceToUpdateAfterBandUpdate) {
            this.shift2selected = shift2selected;
            this.preselectedShifts = preselectedShifts;
            this.activityPlan = activityPlan;
            this.isMove = isMove;
            this.isMultiSelect = isMultiSelect;
            this.resourceToUpdateAfterBandUpdate = resourceToUpdateAfterBandUpdate;
        }

        /**
         * Returns the stored map itself, keyed by shift with each band's saved status.
         */
        public Map<ActivityPlanningBandModel.Shift, BandSelectedStatus> getBandItemViewModels() {
            return this.shift2selected;
        }
    }
}
