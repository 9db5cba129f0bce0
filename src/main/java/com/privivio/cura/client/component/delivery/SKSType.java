/*
 * Declares a marker type with two serializable variants: a group-session kind that holds no data,
 * and a citizen kind that holds a citizen's FHIR id.
 */
package com.privivio.cura.client.component.delivery;

import ca.uhn.fhir.model.primitive.IdDt;

import java.io.Serializable;

/**
 * Union-type for SKS types.
 */
public interface SKSType {
    
    public static class GroupSessionSKSType implements SKSType, Serializable {
    }
    
    public static class CitizenSKSType implements SKSType, Serializable {
        
        public final IdDt citizenId;
        
        public CitizenSKSType(IdDt citizenId) {
            this.citizenId = citizenId;
        }
        
        public IdDt getCitizenId() {
            return this.citizenId;
        }
    }
}
