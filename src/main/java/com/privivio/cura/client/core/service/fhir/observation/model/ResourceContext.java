/*
 * Identifies a context by a required reference, an optional subreference string and an optional
 * secondary reference. All three fields are final, so an instance cannot change after it is built.
 * The create factories accept either a Reference or an IdDt, and wrap an IdDt in a new Reference.
 * The factories without a subreference leave it null, while createWithSecondaryReference sets it
 * to an empty string.
 */
package com.privivio.cura.client.core.service.fhir.observation.model;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.io.Serializable;

/**
 * Class to identify a resource context via a string and a reference to a resource,
 * optionally with a secondary reference.
 */
public class ResourceContext implements Serializable {
    private final Reference reference;
    private final String subreference;
    private final Reference secondaryReference;

    public ResourceContext(Reference reference, String subreference) {
        this.reference = reference;
        this.subreference = subreference;
        this.secondaryReference = null;
    }

    public ResourceContext(Reference reference, String subreference, Reference secondaryReference) {
        this.reference = reference;
        this.subreference = subreference;
        this.secondaryReference = secondaryReference;
    }

    public Reference getReference() {
        return reference;
    }

    public String getSubreference() {
        return subreference;
    }

    public Reference getSecondaryReference() {
        return secondaryReference;
    }

    public static ResourceContext create(Reference reference) {
        return new ResourceContext(reference, null);
    }
    public static ResourceContext create(IdDt reference) {
        return new ResourceContext(new Reference(reference), null);
    }

    public static ResourceContext create(Reference reference, String subreference) {
        return new ResourceContext(reference, subreference);
    }
    public static ResourceContext create(IdDt reference, String subreference) {
        return new ResourceContext(new Reference(reference), subreference);
    }

    public static ResourceContext createWithSecondaryReference(Reference reference, Reference secondaryReference) {
        // The subreference here is an empty string, not null, so a null check on it treats this
        // context differently from one made by create(reference).
        return new ResourceContext(reference, "" , secondaryReference);
    }
}
