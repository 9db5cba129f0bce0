/*
 * Result delivered when the picker closes in add mode, holding the bands the user newly selected.
 */
package com.privivio.cura.client.component.activities.activityplanning.bandpicker;

import com.privivio.cura.client.core.service.fhir.model.activity.ActivityPlanningBandModel;

import java.io.Serializable;
import java.util.List;

public class BandSelectedEvent implements Serializable {

    /**
     * Holds the list passed in, in bandItems order; disabled preselected bands are absent.
     */
    private List<ActivityPlanningBandModel.Shift> selectedShifts;

    public BandSelectedEvent(final List<ActivityPlanningBandModel.Shift> selectedShifts) {
        this.selectedShifts = selectedShifts;
    }

    public List<ActivityPlanningBandModel.Shift> getSelectedShifts() {
        return this.selectedShifts;
    }
}
