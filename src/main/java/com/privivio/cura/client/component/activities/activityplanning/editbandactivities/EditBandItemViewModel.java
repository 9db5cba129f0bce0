/*
 * Builds the display state for one activity row in a band-editing list from a BandActivityDTO:
 * labels, visibility switches, a selection checkbox and a list of alternative-name item view
 * models. The constructor reads the DTO once. The paused flag sets the enablement of four labels,
 * the distributed flag shows the amount fields, and the care-home flag shows the add-task button.
 * After construction, callers read the exposed view models or grow the alternative-name list.
 * Alternative names come in as AlternativeNameUIModel values and go back out either as new UI
 * models or inside a navigation parameter that carries the row index, the name label, the
 * registered subactivities and the checked names.
 */
package com.privivio.cura.client.component.activities.activityplanning.editbandactivities;

import com.privivio.cura.client.core.service.fhir.BandActivityDTO;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.CheckBoxValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

import java.util.ArrayList;
import java.util.List;

public class EditBandItemViewModel {

    private final BandActivityDTO dto;
    /**
     * Row position, kept only so addAlternativeNameActivity can hand it on in the navigation
     * parameter.
     */
    private final int itemIndex;
    /**
     * Taken from the DTO at construction and passed unchanged to the navigation parameter.
     */
    private final List<String> registeredSubactivities;

    /**
     * Starts GONE and stays that way unless the constructor finds a performer on the DTO.
     */
    private final LabelWidgetViewModel activityPerformerLabelWVM = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
    private final LabelWidgetViewModel activityNameLabelWVM;
    private final LabelWidgetViewModel activitySupplierWVM;
    private final LabelWidgetViewModel activityOverallAmountLabelWVM;
    private final LabelWidgetViewModel activityDistributedLabelWVM;
    /**
     * These three start GONE; setAsNewActivity and the distributed flag are the only code here
     * that shows them.
     */
    private final VisibilityAndEnablementViewModel newActivityDividerVisibilityViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
    private final VisibilityAndEnablementViewModel activityOverallAmountVisibilityViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
    private final VisibilityAndEnablementViewModel activitySupplierAmountVisibilityViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);
    private final CheckBoxValueWidgetViewModel activitySelectedCheckBoxWVM;
    private final ButtonViewModel activityClickedVM;
    private final LabelWidgetViewModel activityPeriodViewModel;
    private final VisibilityAndEnablementViewModel showAddTaskButtonVisibility = new VisibilityAndEnablementViewModel();
    private final BooleanViewModel activityPeriodStartInTheFutureBooleanViewModel = new BooleanViewModel();

    private final ObservableArrayList<ActivityAlternativeNameItemViewModel> alternativeNames = new ObservableArrayList<>();


    public EditBandItemViewModel(BandActivityDTO dto, boolean selected, int itemIndex,
                                 List<AlternativeNameUIModel> selectedAlternativeNames,
                                 boolean newActivity) {
        this.dto = dto;

        this.itemIndex = itemIndex;
        this.registeredSubactivities = dto.registeredSubactivities;

        // One shared model drives the enablement of all four labels below, so a paused granted
        // activity disables all of them together, and any later change to this model affects all
        // four at once.
        VisibilityAndEnablementViewModel model = new VisibilityAndEnablementViewModel(dto.isGrantedActivityPaused ?
                VisibilityAndEnablement.VISIBLE_AND_DISABLED : VisibilityAndEnablement.VISIBLE_AND_ENABLED);
        this.activityNameLabelWVM = new LabelWidgetViewModel(dto.name, model);
        this.activitySupplierWVM = new LabelWidgetViewModel(dto.supplier, model);
        this.activityOverallAmountLabelWVM = new LabelWidgetViewModel(dto.totalAmount, model);
        this.activityDistributedLabelWVM = new LabelWidgetViewModel(dto.distributionAmount, model);
        this.activitySelectedCheckBoxWVM = new CheckBoxValueWidgetViewModel(selected);
        // Clicking the row flips the checkbox, so two clicks on an unselected row give true and
        // then false.
        this.activityClickedVM = new ButtonViewModel(() -> {
            activitySelectedCheckBoxWVM.setValue(!activitySelectedCheckBoxWVM.getValue());
        });
        // The period label gets no shared model, so it is not disabled when the activity is
        // paused.
        this.activityPeriodViewModel = new LabelWidgetViewModel(dto.period);

        this.activityPeriodStartInTheFutureBooleanViewModel.setValue(dto.isStartingInTheFuture);

        // There is no else branch, so for a non-distributed activity both amount views keep their
        // initial GONE.
        if (dto.isDistributedActivity) {
            activityOverallAmountVisibilityViewModel.setValue(VisibilityAndEnablement.VISIBLE_AND_ENABLED);
            activitySupplierAmountVisibilityViewModel.setValue(VisibilityAndEnablement.VISIBLE_AND_ENABLED);
        }
        // Both branches set a value because this field is created without an explicit initial
        // state.
        if (dto.activityIsDeliveredByACarehome) {
            showAddTaskButtonVisibility.setVisibleAndEnabled();
        } else {
            showAddTaskButtonVisibility.setGone();
        }

        // Items are created in the order given; each one takes its checked state from the incoming
        // UI model.
        for (AlternativeNameUIModel alternativeName : selectedAlternativeNames) {
            alternativeNames.add(new ActivityAlternativeNameItemViewModel(alternativeName.getName(), alternativeName.isChecked()));
        }
        if (newActivity) {
            setAsNewActivity();
        }

        // A null performer leaves the performer label GONE.
        if (dto.performer != null) {
            activityPerformerLabelWVM.setValueAndChangeVisibility(dto.performer);
        }
    }

    /**
     * Public so a row can be marked as new after construction; nothing in this class hides the
     * divider again.
     */
    public void setAsNewActivity() {
        newActivityDividerVisibilityViewModel.setVisibleAndEnabled();
    }

    public VisibilityAndEnablementViewModel getNewActivityDividerVisibilityViewModel() {
        return newActivityDividerVisibilityViewModel;
    }

    public LabelWidgetViewModel getActivityNameLabelWVM() {
        return activityNameLabelWVM;
    }

    public LabelWidgetViewModel getActivitySupplierWVM() {
        return activitySupplierWVM;
    }

    public LabelWidgetViewModel getActivityOverallAmountLabelWVM() {
        return activityOverallAmountLabelWVM;
    }

    public LabelWidgetViewModel getActivityDistributedLabelWVM() {
        return activityDistributedLabelWVM;
    }

    public VisibilityAndEnablementViewModel getActivityOverallAmountVisibilityViewModel() {
        return activityOverallAmountVisibilityViewModel;
    }

    public VisibilityAndEnablementViewModel getActivitySupplierAmountVisibilityViewModel() {
        return activitySupplierAmountVisibilityViewModel;
    }

    public LabelWidgetViewModel getActivityPeriodViewModel() {
        return activityPeriodViewModel;
    }

    public BooleanViewModel getActivityPeriodStartInTheFutureBooleanViewModel() {
        return activityPeriodStartInTheFutureBooleanViewModel;
    }

    public CheckBoxValueWidgetViewModel getActivitySelectedCheckBoxWVM() {
        return activitySelectedCheckBoxWVM;
    }

    public ButtonViewModel getActivityClickedVM() {
        return activityClickedVM;
    }

    public VisibilityAndEnablementViewModel getShowAddTaskButtonVisibility() {
        return showAddTaskButtonVisibility;
    }

    public LabelWidgetViewModel getActivityPerformerLabelWVM() {
        return activityPerformerLabelWVM;
    }

    public ObservableItems<ActivityAlternativeNameItemViewModel> getAlternativeNames() {
        return alternativeNames.getObservableItems();
    }

    /**
     * Returns a new list built from the current items in list order, with each checked flag read
     * at call time, so changes to the returned list do not touch the view models.
     */
    public List<AlternativeNameUIModel> getAlternativeNamesValues() {
        List<AlternativeNameUIModel> result = new ArrayList<>();
        for (ActivityAlternativeNameItemViewModel itemViewModel : this.getAlternativeNames()) {
            result.add(new AlternativeNameUIModel(itemViewModel.getAlternativeNameValue(),
                    (itemViewModel.getAlternativeNameChecked().getValue())));
        }
        return result;
    }

    /**
     * Duplicates are not rejected here; containsAlternativeName lets a caller check first.
     */
    public void addAlternativeName(String name, boolean isSelected) {
        alternativeNames.add(new ActivityAlternativeNameItemViewModel(name, isSelected));
    }

    /**
     * Uses exact, case-sensitive equals and skips items whose name is null, so a null argument
     * never matches.
     */
    public boolean containsAlternativeName(String name) {
        for (ActivityAlternativeNameItemViewModel model: alternativeNames) {
            if (model.getAlternativeName().getValue() != null && model.getAlternativeName().getValue().equals(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matches the same way as containsAlternativeName and returns the first hit, or null when no
     * item matches.
     */
    public ActivityAlternativeNameItemViewModel getAlternativeNameViewModel(String altName) {
        for (ActivityAlternativeNameItemViewModel model: alternativeNames) {
            if (model.getAlternativeName().getValue() != null && model.getAlternativeName().getValue().equals(altName)) {
                return model;
            }
        }
        return null;
    }


    public ActivityAlternateNameNavigationParameter addAlternativeNameActivity() {
        // Uses the name label's current value rather than dto.name.
        return new ActivityAlternateNameNavigationParameter(itemIndex, activityNameLabelWVM.getValue(), registeredSubactivities, getCheckedAlternativeNames());
    }

    /**
     * Keeps list order and leaves out unchecked items, so it yields an empty list when nothing is
     * checked.
     */
    private List<String> getCheckedAlternativeNames() {
        List<String> result = new ArrayList<>();
        for (ActivityAlternativeNameItemViewModel model: alternativeNames) {
            if (model.isCheck()) {
                result.add(model.getAlternativeNameValue());
            }
        }
        return result;
    }


    public BandActivityDTO getDto() {
        return dto;
    }
}
