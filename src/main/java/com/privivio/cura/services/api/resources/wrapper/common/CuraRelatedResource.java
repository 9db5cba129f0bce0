/*
 * Wraps a reference to another resource together with a profile string, converting between the
 * stored HAPI types and the Reference wrapper or a plain String. Each setter returns this, so
 * calls can be chained.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraRelatedResourceDt;

import java.util.List;

/**
 * A reference to a resource with additional information from a related resource.
 */
public class CuraRelatedResource extends DtWrapper<CuraRelatedResourceDt> {
    public static final String FIELD_REFERENCE = "reference";
    public static final String FIELD_PROFILE = "profile";

    public CuraRelatedResource() {
        this(null);
    }

    public CuraRelatedResource(CuraRelatedResourceDt resource) {
        super(resource != null ? resource : new CuraRelatedResourceDt());
    }

    public Reference<?> getReference() {
        // Uses a wildcard because the type of the referenced resource is not fixed, and builds a
        // new Reference on every call.
        return new Reference<>(fhir._getReference());
    }

    public CuraRelatedResource setReference(Reference<?> theValue) {
        // Stores the underlying reference obtained from getBaseDt, or null when null is passed.
        fhir._setReference((theValue == null ? null : theValue.getBaseDt()));
        return this;
    }

    public String getProfile() {
        return fhir._getProfile().getValue();
    }

    public CuraRelatedResource setProfile(String theValue) {
        fhir._setProfile((theValue == null ? null : new StringDt(theValue)));
        return this;
    }

    @Override
    public List<String> getFieldValuesForSearchParam(String param) {
        return fhir.getFieldValuesForSearchParam(param);
    }
}
