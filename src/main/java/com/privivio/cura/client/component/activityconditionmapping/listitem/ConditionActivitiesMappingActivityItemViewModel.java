/*
 * Shows one activity as a selectable row in the condition-to-activities mapping list and turns the
 * row into a selection DTO for the activity's id. The constructor stores the activity and its
 * context before it calls the base class initialize, because initialize reads getLabel and
 * getLabel reads the activity. Rows for finished activities are marked inactive. compareItems
 * orders rows by the activity's start date. The open button stores the current mapping model and
 * then navigates to the activity screen for a result, with a target that leads back to the
 * read-only picker for a health condition or a functioning condition.
 */
package com.privivio.cura.client.component.activityconditionmapping.listitem;

import com.privivio.cura.client.component.activities.activityoverview.editactivity.EditActivityNavigationParameter;
import com.privivio.cura.client.component.activities.activityoverview.editactivity.ReadActivityNavigationParameter;
import com.privivio.cura.client.component.clinicalimpression.conditionactivitiesmapping.ConditionActivitiesMappingEditViewModel;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.FunctioningConditionActivitiesMappingReadOnlyNavigationParameter;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.HealthConditionActivitiesMappingReadOnlyNavigationParameter;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.ResourceSelectionDTO;
import com.privivio.cura.client.core.domain.common.ResourceSelectionDTOMapper;
import com.privivio.cura.client.core.filesystem.StoragePointer;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.navigation.AbstractNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.model.ConditionActivitiesMappingModel;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;

import java.util.Date;

/**
 * An activity row in the condition-to-activities mapping picker. The open button shows the
 * activity, for editing while the picker is writeable, and comes back to the picker with the
 * activity's id as the result.
 */
public class ConditionActivitiesMappingActivityItemViewModel extends MappingListItemViewModel {

    /**
     * Key under which openActivity stores the mapping model. Every row uses this same key.
     */
    private static final String FRAGMENT_KEY_MAPPING_ITEM = "ConditionActivitiesMappingActivityItem";

    private final ResourceManager resourceManager;
    private final NavigationService navigationService;
    /**
     * openActivity checks this to decide whether the activity opens for editing or only for
     * reading.
     */
    private final DialogViewModel2.DialogMode mode;
    private final ConditionActivitiesMappingModel model;
    private final ViewModelStorage viewModelStorage;
    /**
     * Chooses the read-only picker that the back target returns to: the health condition picker
     * when true, the functioning condition picker otherwise.
     */
    private final boolean isHealthCondition;
    private final Activity activity;
    /**
     * The method reference is bound while the object is being built, but openActivity only runs on
     * a click, after the constructor has set every field.
     */
    private final ButtonViewModel openActivityButton = new ButtonViewModel(this::openActivity);

    public ConditionActivitiesMappingActivityItemViewModel(ResourceManager resourceManager, NavigationService navigationService,
                                                          DialogViewModel2.DialogMode mode, ConditionActivitiesMappingModel model,
                                                          ViewModelStorage viewModelStorage, boolean isHealthCondition,
                                                          Activity activity, boolean isSelected) {
        this.resourceManager = resourceManager;
        this.navigationService = navigationService;
        this.mode = mode;
        this.model = model;
        this.viewModelStorage = viewModelStorage;
        this.isHealthCondition = isHealthCondition;
        this.activity = activity;
        // This call must come after the assignments above, since initialize calls getLabel, which
        // reads activity and resourceManager. The row counts as active only while the activity is
        // not finished.
        initialize(isSelected, !activity.isFinished());
    }

    @Override
    public ResourceSelectionDTO getResourceSelectionDTO() {
        // The selected flag is read from the check box when this is called, so it includes toggles
        // made after construction.
        return ResourceSelectionDTOMapper.map(new FHIRId(activity.getId()), getMappingSelectedCheckBoxWVM().getValue());
    }

    /**
     * The activity's name and variant, then its period on a second line.
     */
    @Override
    public String getLabel() {
        // The name part and the period part are joined by a newline. Between them goes the
        // localized text for the "activity_active_period" key and a single space.
        return activity.getActivityNameAndVariant() + "\n"
                + resourceManager.getResource("activity_active_period") + " "
                + DateUtil.getPeriodString(activity.getPeriodStart(), activity.getPeriodEnd(), false);
    }

    @Override
    public ButtonViewModel getOpenActivityButtonViewModel() {
        return openActivityButton;
    }

    /**
     * Earlier start dates first; activities without a start date go last.
     */
    @Override
    public <T extends MappingListItemViewModel> int compareItems(T o) {
        Date start = activity.getPeriodStart();
        // The cast expects every row being compared to be of this class. Comparing with another
        // MappingListItemViewModel subclass throws ClassCastException.
        Date otherStart = ((ConditionActivitiesMappingActivityItemViewModel) o).activity.getPeriodStart();
        if (start == null || otherStart == null) {
            // If both dates are null they compare equal (0). If only this row's date is null the
            // result is 1, so this row sorts after the other; if only the other's is null the
            // result is -1.
            return start == otherStart ? 0 : (start == null ? 1 : -1);
        }
        // With both dates present this is plain chronological order: negative when this activity
        // starts earlier.
        return start.compareTo(otherStart);
    }

    /**
     * Coming back without a saved result returns to the picker with its current mapping.
     */
    private void openActivity() {
        // The model is stored before navigating, so that the picker in the back target can be
        // rebuilt from this pointer.
        StoragePointer pointer = viewModelStorage.storeWithFragmentOverwrite(FRAGMENT_KEY_MAPPING_ITEM, model);
        // Both read-only picker parameters carry the same pointer and null as their second
        // argument.
        NavigationParameter pickerParameter = isHealthCondition
                ? new HealthConditionActivitiesMappingReadOnlyNavigationParameter(pointer, null)
                : new FunctioningConditionActivitiesMappingReadOnlyNavigationParameter(pointer, null);
        NavigationTarget backTarget = new NavigationTarget(NavigationNameValue.CONDITION_ACTIVITIES_MAPPING, pickerParameter);

        // A writeable picker opens the activity for editing, and the constructor gets no back
        // target. Otherwise the activity opens read-only and the back target is passed to the
        // constructor as well.
        AbstractNavigationParameter parameter = mode.isWritable()
                ? new EditActivityNavigationParameter(activity.getId(), null)
                : new ReadActivityNavigationParameter(activity.getId(), backTarget);
        // Set in both branches, so the edit parameter also carries the way back to the picker.
        parameter.setNavigateToAfter(backTarget);
        // Both parameter kinds go to the CREATE_SERVICE target. The result code is the mapping
        // edit view model's constant for a successful activity edit, which lets that view model
        // recognise the result.
        navigationService.navigateForResult(new NavigationTarget(NavigationNameValue.CREATE_SERVICE), parameter,
                ConditionActivitiesMappingEditViewModel.EDIT_ACTIVITY_FROM_CONDITION_SUCCESS);
    }
}
