/*
 * Data-changed event carrying the selected case types, fixed at construction. It also carries a
 * flag that a sender can raise to ask for open waiting periods to be added.
 */
package com.privivio.cura.client.component.request.casetypeselector;

import com.privivio.cura.client.component.request.model.SelectedCaseTypes;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

public class RequestCaseTypesSelectedEvent extends CuraBus.DataChangedEvent {

    private final SelectedCaseTypes selectedCaseTypes;

    /**
     * One-way switch: the flag starts false and no method resets it once set.
     */
    public void setAddOpenWaitingPeriods() {
        this.addOpenWaitingPeriods = true;
    }

    public boolean isAddOpenWaitingPeriods() {
        return addOpenWaitingPeriods;
    }

    private boolean addOpenWaitingPeriods = false;

    public RequestCaseTypesSelectedEvent(final SelectedCaseTypes selectedCaseTypes) {
        this.selectedCaseTypes = selectedCaseTypes;
    }

    public SelectedCaseTypes getSelectedCaseTypes() {
        return selectedCaseTypes;
    }
}
