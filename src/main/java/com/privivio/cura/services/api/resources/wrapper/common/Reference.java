/*
 * Wraps a ResourceReferenceDt that points at a resource of wrapper type T. Every constructor path
 * goes through the ResourceReferenceDt constructor, which strips any base URL from the stored
 * reference so that only type, id and version are kept. Equality and hashing use only resource
 * type and id part, so references differing in version or base are equal. Resources are turned
 * into wrappers with AutoFhirWrapper, either from the attached resource or by searching a holder's
 * contained resources by id part.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.api.IResource;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.primitive.IdDt;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.AutoFhirWrapper;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class Reference<T extends FhirWrapper> implements Serializable {
    
    /**
     * The data type passed in is kept and modified in place, not copied.
     */
    private final ResourceReferenceDt dt;
    
    @JsonCreator
    public Reference(ResourceReferenceDt dt) {
        // A null data type throws NullPointerException here. The base-URL stripping below rewrites
        // the caller's own ResourceReferenceDt.
        this.dt = Objects.requireNonNull(dt);
        final IdDt reference = dt.getReference();
        // strip the base URL so only type, id and version remain
        if (reference.getBaseUrl() != null) {
            // For example, a base-qualified id for type Patient, id 123 and version 2 is rewritten
            // to Patient/123/_history/2.
            dt.setReference(new IdDt(reference.getResourceType(), reference.getIdPart(), reference.getVersionIdPart()));
        }
    }

    public Reference(T resource) {
        this(new ResourceReferenceDt(resource.getId()));
        // The resource object is attached after the id-based reference is built, so getResource
        // can wrap it later.
        this.dt.setResource(resource.getFhirResource());
    }

    public Reference(IdDt id) {
        this(new ResourceReferenceDt(id));
    }
    
    private IdDt getTypeAndIdPart() {
        if (dt.getReference() == null) return null;
        // Builds Type/idPart and drops version and base. For example, Patient/123/_history/2
        // becomes Patient/123. equals and hashCode both use this value.
        return new IdDt(dt.getReference().getResourceType()+"/"+dt.getReference().getIdPart());
    }
    
    public IdDt getId() {
        return dt.getReference();
    }
    
    public boolean isNewId() {
        // A missing version, or version 0, counts as new. Version 1 or higher does not.
        return getId().getVersionIdPartAsLong() == null || getId().getVersionIdPartAsLong() == 0;
    }
    
    public T getResource(Class<T> resourceType) {
        return (T) AutoFhirWrapper.wrap((IResource) dt.getResource(), resourceType);
    }

    public FhirWrapper getResource() {
        return AutoFhirWrapper.wrap((IResource)dt.getResource());
    }

    public T getResourceFromContained(FhirWrapper holdingResource) {
        // Only local ids are accepted. Any other id throws IllegalStateException before the holder
        // is searched.
        if (!getId().isLocal())
            throw new IllegalStateException("Only works for contained resource, but called on "+getId());
        // Searches the holder's contained resources for the id part of this reference and returns
        // null when none matches.
        return (T) findById(holdingResource.getFhirResource().getContained().getContainedResources(), getId().getIdPart());
    }
    
    private T findById(List<IResource> resources, String id) {
        for (IResource resource : resources) {
            // Linear scan with an exact id-part match. The first matching resource is wrapped and
            // returned.
            if (resource.getId().getIdPart().equals(id)) {
                return (T)AutoFhirWrapper.wrap(resource);
            }
        }
        return null;
    }
    
    public ResourceReferenceDt getBaseDt() {
        return dt;
    }

    public Reference<T> setDisplay(String display) {
        this.dt.setDisplay(display);
        return this;
    }
    
    public String getDisplay() {
        return this.dt.getDisplay().toString();
    }
    
    /**
     * Compares only the id parts and ignores resource type. Two references that both lack an id
     * count as equal, and a null other is never equal.
     */
    public boolean equalIdParts(Reference<T> other) {
        if (other == null) return false;
        String myId = getId() == null ? null : getId().getIdPart();
        String otherId = other.getId() == null ? null : other.getId().getIdPart();
        if (myId == null) return otherId == null;
        return myId.equals(otherId);
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        final Reference<?> other = (Reference<?>) obj;
        IdDt myId = getTypeAndIdPart();
        IdDt otherId = other.getTypeAndIdPart();
        if (myId == null) return otherId == null;
        // Both sides have already dropped the version, so Patient/1/_history/1 and
        // Patient/1/_history/2 compare equal.
        return myId.equalsIgnoreBase(otherId);
    }

    @Override
    public int hashCode() {
        // Hashed on the same type-and-id value that equals uses, so equal references give equal
        // hash codes.
        return Objects.hash(getTypeAndIdPart());
    }
    
    @Override
    public String toString() {
        return dt.getReference().getValue();
    }

    public boolean isEmpty() {
        return this.dt.isEmpty();
    }
    
    /**
     * Uses the same new-id rule as the instance method, applied to any IdDt: a missing version or
     * version 0 means new.
     */
    public static boolean isNewId(IdDt id) {
        return id.getVersionIdPartAsLong() == null || id.getVersionIdPartAsLong() == 0;
    }
}
