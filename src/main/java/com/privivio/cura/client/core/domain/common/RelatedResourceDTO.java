/*
 * Wraps the FHIRId of a related resource together with a label key and two display strings; only
 * the id is taken from and written back to a Reference.
 */
package com.privivio.cura.client.core.domain.common;

import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.io.Serializable;

public class RelatedResourceDTO implements Serializable {
    public String labelKey;
    public String displayStringPrimary;
    public String displayStringSecondary;
    private FHIRId reference;

    private RelatedResourceDTO() {

    }

    private RelatedResourceDTO(FHIRId reference) {
        this.reference = reference;
    }

    public static RelatedResourceDTO fromCuraResource(Reference curaRelatedResource) {
        // The label and display strings are left null for the caller to fill.
        return new RelatedResourceDTO(new FHIRId(curaRelatedResource.getId()));
    }

    public static Reference toCuraResource(RelatedResourceDTO relatedResourceDTO) {
        return relatedResourceDTO.reference.getReference();
    }

    public FHIRId getReference() {
        return reference;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof RelatedResourceDTO) {
            // Compares only the reference id; the label and display strings are ignored.
            return this.reference.equals(((RelatedResourceDTO) obj).reference);
        }
        return false;
    }
}
