/*
 * Dialog view model for choosing which of the current citizen's activities are linked to one
 * health or functioning condition. Loading fetches the citizen's activities through
 * ActivityService into allGrantedActivities and takes the mapping model from ViewModelStorage
 * using the navigation parameter's storage pointer. modelToViewModel rebuilds the bound item list
 * from those activities, with mapped items first, then unmapped open ones, and unmapped finished
 * ones only while the show-closed checkbox is ticked. On save, every item's selection is merged
 * into the model's references and the model is stored through ConditionActivitiesMappingService.
 * After an activity is edited elsewhere, onActivityEdited reloads it and rebuilds the list.
 */
package com.privivio.cura.client.component.clinicalimpression.conditionactivitiesmapping;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.activityconditionmapping.listitem.ConditionActivitiesMappingActivityItemViewModel;
import com.privivio.cura.client.component.activityconditionmapping.listitem.MappingListItemViewModel;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.FunctioningConditionActivitiesMappingNeverEditableNavigationParameter;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.FunctioningConditionActivitiesMappingReadOnlyNavigationParameter;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.FunctioningConditionNavigationParameter;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.HealthConditionActivitiesMappingNeverEditableNavigationParameter;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.HealthConditionActivitiesMappingReadOnlyNavigationParameter;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.HealthConditionNavigationParameter;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.common.ResourceSelectionDTO;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NeverEditableNavigationParameter;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ActivityService;
import com.privivio.cura.client.core.service.fhir.ConditionActivitiesMappingService;
import com.privivio.cura.client.core.service.fhir.model.ConditionActivitiesMappingModel;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.ReadOnlyViewModel;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.CheckBoxValueWidgetViewModel;
import com.privivio.cura.client.curacore.logging.perf.CuraPerfKey;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class ConditionActivitiesMappingEditViewModel extends DialogViewModel2<ConditionActivitiesMappingModel> {

    public static final int EDIT_ACTIVITY_FROM_CONDITION_SUCCESS = 74987;
    private final StringViewModel titleToolViewModel = new StringViewModel();
    /**
     * List the view binds to through getActivityItems; it is cleared and refilled on every
     * modelToViewModel call, so item view models never survive a rebuild.
     */
    private final ObservableArrayList<MappingListItemViewModel> activityItems = new ObservableArrayList<>();
    /**
     * Source data for every rebuild; the load methods and setExtraViewState append to it with
     * addAll rather than replacing it, and onActivityEdited swaps single entries by id part.
     */
    private final List<Activity> allGrantedActivities = new ArrayList<>();
    private final VisibilityAndEnablementViewModel noRelatedActivitiesMessageVisibilityVM = new VisibilityAndEnablementViewModel();
    private final VisibilityAndEnablementViewModel editSaveActionVisibilityVM = new VisibilityAndEnablementViewModel();

    /**
     * Finished activities that are not mapped; refilled on each rebuild even while hidden, because
     * its emptiness decides whether the show-closed checkbox is visible and whether
     * showClosedActivities rebuilds at all.
     */
    List<MappingListItemViewModel> closedAndNotMappedItems = new ArrayList<>();

    private final ActivityService activityService;
    private final ConditionActivitiesMappingService activitiesMappingService;
    private final ResourceManager resourceManager;
    private final NavigationService navigationService;
    private final AsyncExecutor asyncExecutor;
    private final DialogService dialogService;
    private final CitizenContext citizenContext;
    private final ViewModelStorage viewModelStorage;
    /**
     * Its value decides whether closed unmapped items are appended to activityItems, and it is
     * carried across view-state restores by getExtraViewState and setExtraViewState.
     */
    private final CheckBoxValueWidgetViewModel showClosedActivitiesButtonVisibilityModel;

    @Inject
    public ConditionActivitiesMappingEditViewModel(ActivityService activityService, ConditionActivitiesMappingService activitiesMappingService,
                                                   ResourceManager resourceManager, NavigationService navigationService,
                                                   AsyncExecutor asyncExecutor, DialogService dialogService, CitizenContext citizenContext,
                                                   ViewModelStorage viewModelStorage) {
        super(CuraPerfKey.CONDITION_ACTIVITIES_MAPPING_SAVE);
        this.activityService = activityService;
        this.activitiesMappingService = activitiesMappingService;
        this.resourceManager = resourceManager;
        this.navigationService = navigationService;
        this.asyncExecutor = asyncExecutor;
        this.dialogService = dialogService;
        this.citizenContext = citizenContext;
        this.viewModelStorage = viewModelStorage;
        showClosedActivitiesButtonVisibilityModel = new CheckBoxValueWidgetViewModel(new VisibilityAndEnablementViewModel());
        // Both branches end in a rebuild that reads the checkbox value again, so the callback only
        // has to filter out notifications where the value did not actually change.
        showClosedActivitiesButtonVisibilityModel.addViewModelCallback((oldValue, newValue) -> {
            if (Objects.equals(oldValue, newValue)) {
                // No state change
                return;
            }
            if (newValue) {
                showClosedActivities();
            } else {
                hideClosedActivities();
            }
        });
    }

    @Override
    protected ConditionActivitiesMappingModel loadDataForReadOnly(
            ReadOnlyNavigationParameter navigationParameter) throws ServiceException {
        // Activities of the current citizen are loaded before the model is resolved, because
        // modelToViewModel builds its items only from this list.
        allGrantedActivities.addAll(activityService.getAllNotFinishedActivities(
                citizenContext.getCurrentCitizenReference().getId()));
        // The concrete parameter class picks the retrieval helper; both helpers read the same
        // ViewModelStorage, and any other parameter type fails with IllegalArgumentException.
        if (navigationParameter instanceof FunctioningConditionActivitiesMappingReadOnlyNavigationParameter) {
            return getFunctioningModelFromNavigationParameter(navigationParameter);
        } else if (navigationParameter instanceof HealthConditionActivitiesMappingReadOnlyNavigationParameter) {
            return getHealthModelFromNavigationParameter(navigationParameter);
        } else {
            throw new IllegalArgumentException("Unknown navigation parameter for editing condition activities mapping + " + navigationParameter);
        }
    }

    @Override
    protected ConditionActivitiesMappingModel loadDataForNeverEditable(
            NeverEditableNavigationParameter navigationParameter) throws ServiceException {
        // Same loading as the read-only path; only the accepted parameter classes and the error
        // message differ.
        allGrantedActivities.addAll(activityService.getAllNotFinishedActivities(
                citizenContext.getCurrentCitizenReference().getId()));
        if (navigationParameter instanceof FunctioningConditionActivitiesMappingNeverEditableNavigationParameter) {
            return getFunctioningModelFromNavigationParameter(navigationParameter);
        } else if (navigationParameter instanceof HealthConditionActivitiesMappingNeverEditableNavigationParameter) {
            return getHealthModelFromNavigationParameter(navigationParameter);
        } else {
            throw new IllegalArgumentException("Unknown navigation parameter for read condition activities mapping + " + navigationParameter);
        }
    }

    private ConditionActivitiesMappingModel getFunctioningModelFromNavigationParameter(NavigationParameter navigationParameter) {
        // The cast throws ClassCastException if the passed parameter is not a
        // FunctioningConditionNavigationParameter.
        FunctioningConditionNavigationParameter conditionNavigationParameter =
                (FunctioningConditionNavigationParameter) navigationParameter;
        // The model is not fetched from a service; it must already have been put in
        // ViewModelStorage under this pointer by the caller.
        return (ConditionActivitiesMappingModel) viewModelStorage.retrieve(conditionNavigationParameter.getStoragePointer());
    }

    private ConditionActivitiesMappingModel getHealthModelFromNavigationParameter(NavigationParameter navigationParameter) {
        HealthConditionNavigationParameter healthConditionNavigationParameter =
                (HealthConditionNavigationParameter) navigationParameter;
        return (ConditionActivitiesMappingModel) viewModelStorage.retrieve(healthConditionNavigationParameter.getStoragePointer());
    }

    @Override
    protected void modelToViewModel(ConditionActivitiesMappingModel model) {
        // Separate buckets let mapped and unmapped items be sorted on their own, so that mapped
        // ones always stay above unmapped ones after sorting.
        final List<MappingListItemViewModel> matchedActivityItems = new ArrayList<>();
        final List<MappingListItemViewModel> notMatchedActivityItems = new ArrayList<>();

        // Check whether we are mapping to functioning or health condition
        final boolean isHealthCondition = model.getConditionActivityMapping()
                .getHealthCondition().getId().getIdPart() != null;

        // Clear active items
        closedAndNotMappedItems.clear();
        // We are refreshing the list so we will remove all active items
        if (!activityItems.isEmpty()) {
            activityItems.clear();
        }

        // Create item view models for all granted activities
        for (Activity activity : allGrantedActivities) {
            // For example, an open mapped activity goes to the matched bucket preselected, an open
            // unmapped one to the unmatched bucket, a finished mapped one still to the matched
            // bucket, and only a finished unmapped one to the hidden closed list.
            final boolean isAlreadyMapped = isActivityAlreadyMatched(activity, model.getMatchedActivities());
            // All not completed activities should be shown
            if (!activity.isFinished() && isAlreadyMapped) {
                matchedActivityItems.add(new ConditionActivitiesMappingActivityItemViewModel(
                        resourceManager, navigationService, mode, model, viewModelStorage,
                        isHealthCondition, activity, true));
            } else if (!activity.isFinished()) {
                notMatchedActivityItems.add(new ConditionActivitiesMappingActivityItemViewModel(
                        resourceManager, navigationService, mode, model, viewModelStorage,
                        isHealthCondition, activity, false));
            } else {
                // Activity has finished status. Either selected or not from the user
                if (isAlreadyMapped) {
                    matchedActivityItems.add(new ConditionActivitiesMappingActivityItemViewModel(
                            resourceManager, navigationService, mode, model, viewModelStorage,
                            isHealthCondition, activity, true));
                } else {
                    // Surplus activity items which will be displayed only when the "Show closed" button is clicked
                    closedAndNotMappedItems.add(new ConditionActivitiesMappingActivityItemViewModel(
                            resourceManager, navigationService, mode, model, viewModelStorage,
                            isHealthCondition, activity, false));
                }
            }
        }

        // Sort Activity Items by start date
        matchedActivityItems.sort(new ActivitiesStartDateComparator());
        // Ordering comes from each item's compareItems through ActivitiesStartDateComparator.
        notMatchedActivityItems.sort(new ActivitiesStartDateComparator());

        // Add to the active items. The mapped ones are on top followed by not mapped but not finished ones.
        activityItems.addAll(matchedActivityItems);
        activityItems.addAll(notMatchedActivityItems);
        // Add surplus items to the list if the Show closed button is clicked
        if(showClosedActivitiesButtonVisibilityModel.getValue()) {
            closedAndNotMappedItems.sort(new ActivitiesStartDateComparator());
            activityItems.addAll(closedAndNotMappedItems);
        } else {
            activityItems.removeAll(closedAndNotMappedItems);
        }

        // Must run after the lists are filled, because every visibility flag is derived from their
        // emptiness.
        updateVisibilityModels();

        // We need to inspect the selected items for the provided readonly state
        refreshItemsEnablement(getReadOnlyViewModel().getValue());

        // Add callback to the provided readonly model from the user
        getReadOnlyViewModel().addViewModelCallback((oldValue, newReadOnlyState) -> {
            // On a real read-only change, enablement is refreshed for the items currently in
            // activityItems.
            if (Objects.equals(oldValue, newReadOnlyState)) {
                // No state change
                return;
            }
            refreshItemsEnablement(newReadOnlyState);
        });
        // Initialize dialog title
        titleToolViewModel.setValue(model.getConditionName());
    }

    /**
     * Only displayed items are touched; hidden closed items receive the state when a later rebuild
     * adds them and runs the refresh above.
     */
    private void refreshItemsEnablement(ReadOnlyViewModel.ReadOnlyState readOnlyState) {
        for (MappingListItemViewModel item : activityItems) {
            item.refreshEnablement(readOnlyState);
        }
    }

    @Override
    protected ConditionActivitiesMappingModel viewModelToModel(ConditionActivitiesMappingModel model) {
        // Every displayed item's selection, ticked or not, is merged by ActivityService with the
        // references already matched; hidden closed items take no part in the merge.
        model.setActivities(mergeSelectedActivityItems(model.getMatchedActivities()));
        return model;
    }

    @Override
    protected void saveModel(ConditionActivitiesMappingModel model) throws ServiceException {
        // The citizen reference is set right before saving, so it matches the citizen context at
        // save time.
        model.setCitizenReference(citizenContext.getCurrentCitizenReference());
        activitiesMappingService.saveMapping(model);
    }

    @Override
    protected boolean hasUnsavedChanges(ConditionActivitiesMappingModel modelWithChanges) {
        // Unsaved changes are judged only by the set of selected activity ids, not by any other
        // model field.
        return isSelectionChanged(modelWithChanges);
    }

    @Override
    protected Serializable getExtraViewState() {
        // Stores the loaded activities together with the current checkbox value, so a restored
        // dialog can rebuild the same list without reloading.
        return new ConditionActivitiesMappingExtraDataModel(allGrantedActivities, showClosedActivitiesButtonVisibilityModel.getValue());
    }

    @Override
    protected void setExtraViewState(Serializable extraViewState) {
        ConditionActivitiesMappingExtraDataModel conditionActivitiesMappingExtraDataModel =
                (ConditionActivitiesMappingExtraDataModel) extraViewState;
        // Restored activities are appended to the existing list, and the stored boolean is written
        // back into the checkbox.
        allGrantedActivities.addAll(conditionActivitiesMappingExtraDataModel.getAllGrantedActivity());
        showClosedActivitiesButtonVisibilityModel.setValue(conditionActivitiesMappingExtraDataModel.isAreOnlyActiveVisible());
    }

    public ObservableItems<MappingListItemViewModel> getActivityItems() {
        return activityItems.getObservableItems();
    }

    public StringViewModel getTitleToolViewModel() {
        return titleToolViewModel;
    }

    public CheckBoxValueWidgetViewModel getShowClosedActivitiesButtonVisibilityModel() {
        return showClosedActivitiesButtonVisibilityModel;
    }

    /**
     * Always rebuilds; the rebuild drops closed items because the checkbox value is now false.
     */
    public void hideClosedActivities() {
        modelToViewModel(model);
    }

    public void showClosedActivities() {
        // With no closed unmapped items, ticking the checkbox would give the same list, so the
        // rebuild is skipped.
        if(!closedAndNotMappedItems.isEmpty()) {
            modelToViewModel(model);
        }
    }

    private List<Reference<CuraGrantedProcedureRequest>> mergeSelectedActivityItems(
        List<Reference<CuraGrantedProcedureRequest>> oldReferences) {
        return activityService.mergeActivitiesReferencesList(oldReferences, getActivitiesSelection());
    }

    private void updateVisibilityModels() {
        // Example: with no activities at all, the checkbox and the edit/save action are gone and
        // the message is shown; with only closed unmapped activities and the checkbox off, the
        // message and edit/save action are gone while the checkbox stays visible.
        showClosedActivitiesButtonVisibilityModel.setGone(closedAndNotMappedItems.isEmpty());
        noRelatedActivitiesMessageVisibilityVM.setGone(!activityItems.isEmpty() || !closedAndNotMappedItems.isEmpty());
        editSaveActionVisibilityVM.setGone(activityItems.isEmpty());
    }

    private boolean isActivityAlreadyMatched(Activity activity,
                                             List<Reference<CuraGrantedProcedureRequest>> alreadyMappedActivities) {
        // Linear scan that compares only id parts, so references that differ in any other part of
        // their id still count as the same activity.
        for(Reference<CuraGrantedProcedureRequest> mappedActivity : alreadyMappedActivities) {
            if(activity.getId().getIdPart().equals(mappedActivity.getId().getIdPart())) {
                return true;
            }
        }
        return false;
    }

    private class ActivitiesStartDateComparator implements Comparator<MappingListItemViewModel> {
        @Override
        public int compare(final MappingListItemViewModel lhs, final MappingListItemViewModel rhs) {
            // Delegates entirely to the left item's compareItems, so the sort order is whatever
            // the item view models define.
            return lhs.compareItems(rhs);
        }
    }

    /**
     * Includes unselected items as well, so the merge can see which previously mapped activities
     * were deselected.
     */
    private List<ResourceSelectionDTO> getActivitiesSelection() {
        final List<ResourceSelectionDTO> result = new ArrayList<>();
        for (final MappingListItemViewModel activityItem : activityItems) {
            result.add(activityItem.getResourceSelectionDTO());
        }
        return result;
    }

    private List<String> getAllSelectedActivityItemsIds() {
        // Keeps only ticked items and reduces each to its id part, giving the same form as
        // getMatchedActivitiesIds.
        return getActivitiesSelection().stream()
                .filter(mapping -> mapping.isSelected)
                .map(mapping -> mapping.resourceId.getIdPart())
                .collect(Collectors.toList());
    }

    /**
     * Example: initial [a, b] against current [b, a] has equal sizes and containment, so there is
     * no change; initial [a, b] against current [a, c] reports a change, and any size difference
     * reports one immediately.
     */
    private boolean isSelectionChanged(ConditionActivitiesMappingModel modelWithChanges) {
        List<String> initialSelection = modelWithChanges.getMatchedActivitiesIds();
        List<String> currentSelection = getAllSelectedActivityItemsIds();
        if (initialSelection.size() != currentSelection.size()) {
            return true;
        }
        // contains all is enough as we already compared the size
        return !currentSelection.containsAll(initialSelection);
    }

    public void onActivityEdited(IdDt editedActivityId) {
        // The fetch runs in the background while the dialog's busy lock is held, and the list is
        // rebuilt only on success.
        asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Activity>(dialogService.busyLock()) {
            @Override
            public Activity runBackground() throws ServiceException {
                return activityService.getServiceById(editedActivityId);
            }

            @Override
            public void onSuccess(Activity result) {
                // Any entry with the same id part is replaced; if none exists, the fetched
                // activity is simply added, and its position in the list does not matter because
                // each rebuild sorts again.
                allGrantedActivities.removeIf(activity -> StringUtils.equals(
                        activity.getId().getIdPart(), editedActivityId.getIdPart()));
                allGrantedActivities.add(result);
                modelToViewModel(model);
            }
        });
    }

    public String getNoRelatedActivitiesString() {
        // Text is looked up by resource key, so it follows the ResourceManager's localisation.
        return resourceManager.getResource("no_related_activities");
    }

    public VisibilityAndEnablementViewModel getNoRelatedActivitiesMessageVisibilityVM() {
        return noRelatedActivitiesMessageVisibilityVM;
    }

    public VisibilityAndEnablementViewModel getEditSaveActionVisibilityVM() {
        return editSaveActionVisibilityVM;
    }
}
