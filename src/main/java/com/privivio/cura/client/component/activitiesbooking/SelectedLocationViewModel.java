/*
 * One row for a selected location, holding the location reference, a text widget with the location
 * name, and a delete button wired to a callback. The constructor registers the row with the
 * callback before it creates the button, so the callback already knows its row when pressed.
 */
package com.privivio.cura.client.component.activitiesbooking;

import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.services.api.resources.wrapper.CuraLocation;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

public class SelectedLocationViewModel {

    /**
     * Has its own visibility model, separate from the one the parent passes in for the delete
     * button.
     */
    private final TextValueWidgetViewModel locationTextViewModel = new TextValueWidgetViewModel(new VisibilityAndEnablementViewModel());
    private final Reference<CuraLocation> locationReference;
    //Controlled from parent viewmodel for enablement and visibility
    private final ButtonViewModel deleteItemButtonViewModel;

    SelectedLocationViewModel(Reference<CuraLocation> locationRef, String locationName, VisibilityAndEnablementViewModel visibilityAndEnablementViewModel, ActivityBookingAppointmentViewModel.LocationDeleteItemCallback deleteItemCallback) {
        this.locationReference = locationRef;
        this.locationTextViewModel.setValue(locationName);
        deleteItemCallback.setViewModel(this);
        deleteItemButtonViewModel = new ButtonViewModel(deleteItemCallback);
        deleteItemButtonViewModel.setVisibilityAndEnablementViewModel(visibilityAndEnablementViewModel);
    }

    public TextValueWidgetViewModel getSelectedLocationTextViewModel() {
        return locationTextViewModel;
    }

    public ButtonViewModel getSelectedLocationDeleteItemButtonViewModel() {
        return deleteItemButtonViewModel;
    }

    public Reference<CuraLocation> getLocationReference() {
        return locationReference;
    }

}
