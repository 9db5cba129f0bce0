/*
 * Serializable pair of FHIR ids that links a mapped resource to the resource created from it.
 */
package com.privivio.cura.client.component.activities.activityoverview.editactivity;

import ca.uhn.fhir.model.primitive.IdDt;

import java.io.Serializable;

public class MappedResourceAndCreatedResourceResultDTO implements Serializable {
    public IdDt mappedResourceId;
    public IdDt createdResourceId;

    /**
     * Static factory that sets both public fields; either id may be null because nothing is
     * checked.
     */
    public static MappedResourceAndCreatedResourceResultDTO map(IdDt mappedResourceId, IdDt createdResourceId) {
        MappedResourceAndCreatedResourceResultDTO dto = new MappedResourceAndCreatedResourceResultDTO();
        dto.mappedResourceId = mappedResourceId;
        dto.createdResourceId = createdResourceId;
        return dto;
    }
}
