/*
 * Builds the view state for one activity row in the mapped-activities dialog from an
 * ActivityConditionMappingDTO: a label of two lines, a checkbox for the mapped flag, a closed flag
 * and a button that opens the activity. The checkbox uses a visibility model shared by all rows
 * and passed in by the caller. A listener keeps the open button's enablement the inverse of that
 * model, so the button is disabled while the checkboxes are editable. Pressing the button goes to
 * the activity screen in never-editable mode, or in read-only mode with a way back to the mapping
 * screen.
 */
package com.privivio.cura.client.component.assessmentconditions.mappedactivities;

import com.privivio.cura.client.component.activities.activityoverview.editactivity.NeverEditableActivityNavigationParameter;
import com.privivio.cura.client.component.activities.activityoverview.editactivity.ReadActivityNavigationParameter;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.ActivityConditionMappingDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.CheckBoxValueWidgetViewModel;

import java.util.Date;

/**
 * Dialog row
 */
public class MappedActivityEditDialogViewModel {


    private final StringViewModel labelViewModel = new StringViewModel();
    private final CheckBoxValueWidgetViewModel isMappedViewModel = new CheckBoxValueWidgetViewModel();
    private final BooleanViewModel isClosedViewModel = new BooleanViewModel();

    /**
     * openActivityAction runs while the fields are initialised, but its lambda reads dialogMode,
     * activityId and the other fields only when the button is pressed, and by then the constructor
     * has set them.
     */
    private final ButtonViewModel openActitvityViewModel = new ButtonViewModel(openActivityAction(), VisibilityAndEnablementViewModel.createVisibleAndEnabled());

    private final NavigationService navigationService;
    private final DialogViewModel2.DialogMode dialogMode;
    private final NavigationParameter navigationParameter;
    private final FHIRId conditionId;
    private final FHIRId activityId;
    private final ResourceManager resourceManager;

    public MappedActivityEditDialogViewModel(ResourceManager resourceManager, ActivityConditionMappingDTO dto, NavigationService navigationService, VisibilityAndEnablementViewModel globalCheckBoxVisibilityAndEnablementViewModel, DialogViewModel2.DialogMode dialogMode, NavigationParameter navigationParameter) {
        this.resourceManager = resourceManager;
        this.navigationService = navigationService;
        this.dialogMode = dialogMode;
        this.navigationParameter = navigationParameter;

        this.conditionId = dto.conditionId;
        this.activityId = dto.relatedId;
        labelViewModel.setValue(getLabel(dto));
        isMappedViewModel.setValue(dto.isMapped);
        // A row is closed only when toDate is strictly before the current time. A null toDate
        // means the period has no end, so the row stays open. The flag is computed once and not
        // refreshed later.
        isClosedViewModel.setValue(dto.toDate != null && dto.toDate.before(new Date()));
        isMappedViewModel.setVisibilityAndEnablementViewModel(globalCheckBoxVisibilityAndEnablementViewModel);
        // Sets the button's initial state from the shared model, since the listener below only
        // reacts to later changes.
        setOpenActivityEnabled(globalCheckBoxVisibilityAndEnablementViewModel.getValue());

        globalCheckBoxVisibilityAndEnablementViewModel.addPropertyChangeListener(evt -> setOpenActivityEnabled((VisibilityAndEnablement) evt.getNewValue()));
    }

    private void setOpenActivityEnabled(VisibilityAndEnablement visibilityAndEnablement) {
        // Inverts the checkbox state. VISIBLE_AND_ENABLED gives VISIBLE_AND_DISABLED, and every
        // other value, including disabled or hidden ones, gives VISIBLE_AND_ENABLED. The button
        // therefore never becomes hidden.
        openActitvityViewModel.getVisibilityAndEnablementViewModel().setValue(visibilityAndEnablement==VisibilityAndEnablement.VISIBLE_AND_ENABLED?VisibilityAndEnablement.VISIBLE_AND_DISABLED:VisibilityAndEnablement.VISIBLE_AND_ENABLED);
    }

    private ButtonViewModelCallback openActivityAction() {
        return () -> {
            // Closed activities, and any row in a never-editable dialog, open the activity screen
            // as never-editable, with the mapping screen given as the origin.
            if (isClosedViewModel.getValue() || dialogMode == DialogViewModel2.DialogMode.NEVER_EDITABLE) {
                navigationService.navigateTo(NavigationNameValue.CREATE_SERVICE, new NeverEditableActivityNavigationParameter(activityId.getIdDt(), NavigationNameValue.ASSESSMENT_CONDITIONS_ACTIVITIES_MAPPING));
            } else {
                // The local navigationParameter shadows the field. The next line uses
                // this.navigationParameter to pass on the row's own incoming parameter.
                ReadActivityNavigationParameter navigationParameter = new ReadActivityNavigationParameter(activityId.getIdDt(), NavigationNameValue.ASSESSMENT_CONDITIONS_ACTIVITIES_MAPPING);
                // The return target carries the parameter the mapping dialog was opened with, so
                // that navigating back can rebuild the same dialog.
                navigationParameter.setNavigateToAfter(new NavigationTarget(NavigationNameValue.ASSESSMENT_CONDITIONS_ACTIVITIES_MAPPING, this.navigationParameter));
                navigationService.navigateTo(NavigationNameValue.CREATE_SERVICE, navigationParameter);
            }
        };
    }

    /**
     * The name, provider and never-ordered note go on the first line, and the active period and
     * pathway on the second. For example, name "Walk", provider "Clinic", isOrdered false and
     * pathway "Rehab" give "Walk, Clinic <never-ordered text>", then a line break, then "<period
     * label> <period> (Rehab)". An empty or null provider or pathway is left out together with its
     * separator.
     */
    private String getLabel(ActivityConditionMappingDTO dto) {
        StringBuilder builder = new StringBuilder();
        builder.append(dto.relatedDisplayName);
        if (dto.providerName != null && !dto.providerName.isEmpty()) {
            builder.append(", ").append(dto.providerName);
        }
        if (!dto.isOrdered) {
            builder.append(" ").append(resourceManager.getResource("activity_never_ordered"));
        }
        builder.append("\n");
        builder.append(resourceManager.getResource("activity_active_period")).append(" ");
        // The period text comes from DateUtil.getPeriodString, using the same fromDate and toDate
        // from which the closed flag is derived.
        builder.append(DateUtil.getPeriodString(dto.fromDate, dto.toDate, false));
        if (dto.pathwayName != null && !dto.pathwayName.isEmpty()) {
            builder.append(" (").append(dto.pathwayName).append(")");
        }
        return builder.toString();
    }

    public FHIRId getConditionId() {
        return conditionId;
    }

    public FHIRId getActivityId() {
        return activityId;
    }


    public StringViewModel getLabelViewModel() {
        return labelViewModel;
    }


    public CheckBoxValueWidgetViewModel getIsMappedViewModel() {
        return isMappedViewModel;
    }


    public BooleanViewModel getIsClosedViewModel() {
        return isClosedViewModel;
    }

    /**
     * The button's action and enablement are already wired up by the constructor, so a view only
     * needs to bind to this model.
     */
    public ButtonViewModel getOpenActitvityViewModel() {
        return openActitvityViewModel;
    }
}
