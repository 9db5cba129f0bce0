/*
 * Carries the inputs for opening the band picker in add mode: which shifts start preselected and
 * whether several bands may be chosen. initializeForAdd reads both public fields directly. The two
 * shorter constructors delegate to the full one with single select.
 */
package com.privivio.cura.client.component.activities.activityplanning.bandpicker;

import com.privivio.cura.client.core.navigation.AbstractNavigationParameter;
import com.privivio.cura.client.core.service.fhir.model.activity.ActivityPlanningBandModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class AddBandsNavigationParameter extends AbstractNavigationParameter {

    public boolean isMultiSelect;
    public List<ActivityPlanningBandModel.Shift> preselectedShifts;

    public AddBandsNavigationParameter(final List<ActivityPlanningBandModel.Shift> preselectedShifts,
                                       boolean isMultiSelect) {
        this.isMultiSelect = isMultiSelect;
        this.preselectedShifts = preselectedShifts;
    }

    /**
     * Wraps one shift into a fixed-size one-element list and forces single select.
     */
    public AddBandsNavigationParameter(final ActivityPlanningBandModel.Shift preselectedShift) {
        this(Arrays.asList(preselectedShift), false);
    }

    public AddBandsNavigationParameter() {
        // Empty preselection and single select; this is what the view model's initialize uses.
        this(Collections.<ActivityPlanningBandModel.Shift>emptyList(), false);
    }

}
