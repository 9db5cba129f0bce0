/*
 * Immutable pair of a dynamic observation definition and the list-membership status the merge
 * computed for it. Both are set once and only read afterwards.
 */
package com.privivio.cura.client.component.observations;

import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationDefinition;

public class ObservationToDisplay {
    private final DynamicObservationDefinition observation;
    private final ObservationOriginalStatus observationOriginalStatus;

    /**
     * Takes the status first and the definition second, which is the reverse of the field order.
     */
    public ObservationToDisplay(ObservationOriginalStatus observationOriginalStatus, DynamicObservationDefinition observation) {
        this.observation = observation;
        this.observationOriginalStatus = observationOriginalStatus;
    }

    public DynamicObservationDefinition getObservation() {
        return observation;
    }

    public ObservationOriginalStatus getObservationOriginalStatus() {
        return observationOriginalStatus;
    }

}
