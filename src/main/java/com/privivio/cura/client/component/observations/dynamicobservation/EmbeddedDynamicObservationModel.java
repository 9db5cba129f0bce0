/*
 * Contract for a model that carries a DynamicObservationContainer: three initializers set it up
 * for viewing, editing or creating, and getDynamicObservationModel hands back the container the
 * implementation keeps.
 */
package com.privivio.cura.client.component.observations.dynamicobservation;

import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationContainer;

public interface EmbeddedDynamicObservationModel {
    void initializeDynamicObservationForView(DynamicObservationContainer container);

    void initializeDynamicObservationForEdit(DynamicObservationContainer container);

    void initializeDynamicObservationForCreate(DynamicObservationContainer container);

    DynamicObservationContainer getDynamicObservationModel();
}
