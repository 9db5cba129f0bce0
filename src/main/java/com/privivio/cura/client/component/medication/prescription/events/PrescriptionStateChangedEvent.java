/*
 * CuraBus data-changed event that carries one prescription state from MedicationReorderModel. The
 * state is set once in the constructor and read back through its getter. With no setter and a
 * final field, the state cannot change after the event is created.
 */
package com.privivio.cura.client.component.medication.prescription.events;

import com.privivio.cura.client.core.domain.prescription.MedicationReorderModel;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

public class PrescriptionStateChangedEvent extends CuraBus.DataChangedEvent {
    private final MedicationReorderModel.PrescriptionState currentState;

    public PrescriptionStateChangedEvent(MedicationReorderModel.PrescriptionState currentState) {
        this.currentState = currentState;
    }

    public MedicationReorderModel.PrescriptionState getCurrentState() {
        return currentState;
    }
}
