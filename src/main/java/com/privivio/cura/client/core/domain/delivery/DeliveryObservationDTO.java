/*
 * Serializable record of an observation shown during delivery, with public mutable fields for
 * title, profile without version, documented date and observation id.
 */
package com.privivio.cura.client.core.domain.delivery;

import ca.uhn.fhir.model.primitive.IdDt;

import java.io.Serializable;
import java.util.Date;

public class DeliveryObservationDTO implements Serializable {
    public String title;
    public String profileWithoutVersion;
    public Date documented;
    public IdDt observationId;

    public DeliveryObservationDTO(String title, String profileWithoutVersion, Date documented, IdDt observationId) {
        this.title = title;
        this.profileWithoutVersion = profileWithoutVersion;
        this.documented = documented;
        this.observationId = observationId;
    }

    /**
     * Leaves documented and observationId null, so readers must handle a record that has only a
     * title and a profile.
     */
    public DeliveryObservationDTO(String title, String profileWithoutVersion) {
        this.title = title;
        this.profileWithoutVersion = profileWithoutVersion;
    }
}
