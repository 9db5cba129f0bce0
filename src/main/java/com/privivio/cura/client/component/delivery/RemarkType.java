package com.privivio.cura.client.component.delivery;

import ca.uhn.fhir.model.primitive.IdDt;

import java.io.Serializable;

/**
 * Distinguishes whether remarks belong to a group session or to a specific citizen
 */
public interface RemarkType {

    /**
     * Marker type with no state, used for remarks on a group session.
     */
    class GroupSessionRemarkType implements RemarkType, Serializable {
    }

    /**
     * Remarks for a specific citizen
     */
    class CitizenRemarkType implements RemarkType, Serializable {
        /**
         * Public and also has a getter; callers can use either.
         */
        public final IdDt citizenId;

        public CitizenRemarkType(IdDt citizenId) {
            this.citizenId = citizenId;
        }

        public IdDt getCitizenId() {
            return citizenId;
        }
    }
}
