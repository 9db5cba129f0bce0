/*
 * Holds one timeslot entry for a scheduled administration card: its label text and whether it is
 * highlighted. Both values are set once in the constructor and then exposed as observable models.
 */
package com.privivio.cura.client.component.medication.cards.citizen;

import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

public class CitizenScheduledMedicationAdministrationCardItemTimeslotViewModel {
    private final LabelWidgetViewModel timeslot = new LabelWidgetViewModel();
    private final BooleanViewModel isHighlightedViewmodel = new BooleanViewModel();

    /**
     * The parent item model passes true only when this text equals the active timeslot.
     */
    public CitizenScheduledMedicationAdministrationCardItemTimeslotViewModel(String timeslotText, boolean isHighlighted) {
        timeslot.setValue(timeslotText);
        isHighlightedViewmodel.setValue(isHighlighted);
    }

    public LabelWidgetViewModel getTimeslot() {
        return timeslot;
    }

    public BooleanViewModel getIsHighlightedViewmodel() {
        return isHighlightedViewmodel;
    }
}
