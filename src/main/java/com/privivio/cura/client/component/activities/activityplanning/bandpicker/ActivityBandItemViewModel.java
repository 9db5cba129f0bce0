/*
 * Holds the state of one band row in the picker: the shift it stands for, its display text, its
 * selected status, its enablement, and the click action that flips the status. initModel must run
 * before the row is tapped, because toggleBand uses the picker view model stored there and would
 * otherwise throw a NullPointerException.
 */
package com.privivio.cura.client.component.activities.activityplanning.bandpicker;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.model.activity.ActivityPlanningBandModel;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.IconViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

/**
 * One band (shift) in the band picker: its name and hours, and whether it is selected. Tapping an
 * enabled band toggles it; in single-select mode the other bands are cleared first.
 */
public class ActivityBandItemViewModel {

    private final ResourceManager resourceManager;
    /**
     * Every band starts unselected; the fragment's icon selector turns this status into the check
     * icon.
     */
    private final IconViewModel<BandSelectedStatus> bandStatus = new IconViewModel<>(BandSelectedStatus.NOT_SELECTED);
    private final LabelWidgetViewModel bandTitleViewModel = new LabelWidgetViewModel();
    private final VisibilityAndEnablementViewModel itemEnablementViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_ENABLED);
    /**
     * The click action is tied to the same enablement model the row displays, and toggleBand
     * checks it again itself.
     */
    private final ButtonViewModel bandClickedViewModel = new ButtonViewModel(this::toggleBand, itemEnablementViewModel);
    private ActivityPlanningBandModel.Shift shift;
    private ActivityPlanningBandPickerViewModel bandPickerViewModel;

    public ActivityBandItemViewModel(ResourceManager resourceManager, DialogService dialogService,
                                     NavigationService navigationService, AsyncExecutor asyncExecutor) {
        this.resourceManager = resourceManager;
    }

    /**
     * Sets the title from the shift at that moment; a later call with another shift replaces both
     * the shift and the title.
     */
    public void initModel(ActivityPlanningBandModel.Shift shift, ActivityPlanningBandPickerViewModel bandPickerViewModel) {
        this.shift = shift;
        this.bandPickerViewModel = bandPickerViewModel;
        bandTitleViewModel.setValue(shift.formatForDisplay(resourceManager));
    }

    private void toggleBand() {
        // A disabled band ignores the toggle even if the click action is run directly.
        if (!itemEnablementViewModel.isEnabled()) {
            return;
        }
        // The old status is read before any clearing, so the flip is based on the state at the
        // moment of the tap. In single-select mode, tapping the selected band ends with it
        // unselected, and tapping another band clears the picker's selections and then selects
        // that band.
        boolean selected = bandStatus.getValue() == BandSelectedStatus.SELECTED;
        if (!bandPickerViewModel.isMultiSelect()) {
            bandPickerViewModel.clearBandSelections();
        }
        setBandStatus(selected ? BandSelectedStatus.NOT_SELECTED : BandSelectedStatus.SELECTED);
    }

    public ActivityPlanningBandModel.Shift getShift() {
        return shift;
    }

    public IconViewModel<BandSelectedStatus> getBandStatus() {
        return bandStatus;
    }

    /**
     * Public, so the status can be set without the toggle and without its enablement check.
     */
    public void setBandStatus(BandSelectedStatus status) {
        bandStatus.setValue(status);
    }

    public VisibilityAndEnablementViewModel getItemEnablementViewModel() {
        return itemEnablementViewModel;
    }

    public void setItemEnablementViewModel(VisibilityAndEnablement visibilityAndEnablement) {
        itemEnablementViewModel.setValue(visibilityAndEnablement);
    }

    public LabelWidgetViewModel getBandTitleViewModel() {
        return bandTitleViewModel;
    }

    public ButtonViewModel getBandClickedViewModel() {
        return bandClickedViewModel;
    }
}
