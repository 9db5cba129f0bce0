/*
 * A floating action entry whose label comes from a resource and whose show() opens a dialog
 * through the injected specialized dialog service.
 */
package com.privivio.cura.client.component.activitiesbooking;

import com.privivio.cura.client.component.specializeddialog.ActivityBookingSelectActivitySpecializedDialogService;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.FABCustomAction;

import javax.inject.Inject;

public class ActivityBookingFABAction extends FABCustomAction {

	private final ActivityBookingSelectActivitySpecializedDialogService activityBookingSelectActivitySpecializedDialogService;
	
    @Inject
    public ActivityBookingFABAction(ResourceManager resourceManager, ActivityBookingSelectActivitySpecializedDialogService activityBookingSelectActivitySpecializedDialogService) {
        // The label text is looked up only once, at construction, under the key
        // activity_booking_book, and is handed to FABCustomAction.
        super(resourceManager.getResource("activity_booking_book"));
        
        this.activityBookingSelectActivitySpecializedDialogService = activityBookingSelectActivitySpecializedDialogService;
    }

    @Override
    public void show() {
    	// A new CreateNavigationParameter is built for every call, so no parameter object is
    	// shared between openings of the dialog.
    	activityBookingSelectActivitySpecializedDialogService.showDialog(new CreateNavigationParameter());
    }
}
