/*
 * Exposes the activity type and variant of a CuraPathwayActivityConfigurationDt as a Coding
 * wrapper and a plain String, reading and writing through the inherited fhir field. Getters build
 * or unwrap a value on each call. Setters turn null into a null element and return this, so setter
 * calls can be chained.
 */
package com.privivio.cura.services.api.resources.wrapper.common;

import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.services.api.resources.DtWrapper;
import com.privivio.cura.services.api.resources.fhir.common.CuraPathwayActivityConfigurationDt;

/**
 * CURA FHIR extended type 'PathwayActivityConfiguration': an activity type with its variant, as a pathway orders it.
 */
public class CuraPathwayActivityConfiguration extends DtWrapper<CuraPathwayActivityConfigurationDt> {

    public CuraPathwayActivityConfiguration() {
        this(null);
    }

    public CuraPathwayActivityConfiguration(CuraPathwayActivityConfigurationDt theValue) {
        // Substituting an empty Dt for null means the accessors below always have a Dt to call
        // into.
        super(theValue != null ? theValue : new CuraPathwayActivityConfigurationDt());
    }

    public Coding getActivityType() {
        return new Coding(fhir._getActivityType());
    }

    public CuraPathwayActivityConfiguration setActivityType(Coding theValue) {
        fhir._setActivityType(theValue == null ? null : theValue.getBaseDt());
        return this;
    }

    public String getVariant() {
        return fhir._getVariant().getValue();
    }

    public CuraPathwayActivityConfiguration setVariant(String theValue) {
        // A null String is passed on as a null element instead of being wrapped in a StringDt.
        fhir._setVariant(theValue == null ? null : new StringDt(theValue));
        return this;
    }
}
