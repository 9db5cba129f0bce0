/*
 * Bus data-changed event that carries the DischargeDiagnosisModel of a newly created diagnosis to
 * listeners.
 */
package com.privivio.cura.client.component.diagnosis;

import com.privivio.cura.client.core.service.fhir.model.DischargeDiagnosisModel;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

public class DiagnosisCreatedEvent extends CuraBus.DataChangedEvent {

    private DischargeDiagnosisModel diagnosisModel;

    /**
     * Stores the model passed in, so getDiagnosisModel returns that same model.
     */
    public DiagnosisCreatedEvent(DischargeDiagnosisModel condition) {
        this.diagnosisModel = condition;
    }

    public DischargeDiagnosisModel getDiagnosisModel() {
        return diagnosisModel;
    }
}
