/*
 * Defines three rehabilitation plan types as an inline value set. The system, id and URL are
 * shared by every constant, and the URL is the value-set prefix followed by ID.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum RehabilitationPlanTypeValueSet implements CuraInlineValueSet {

    GENERALIZED,
    SPECIALIZED,
    REHABILITATION;

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/rehabilitationPlanTypeValueSet";

    public static final String ID = "rehabilitationPlanTypeValueSet";

    public static final String URL = "http://curafhir.dk/vs/" + ID;

    public static final IValueSetEnumBinder<RehabilitationPlanTypeValueSet> VALUESET_BINDER = new CuraEnumBinder<>(RehabilitationPlanTypeValueSet.class);



    @Override
    public String getSystem() {
        return CODE_SYSTEM;
    }

    @Override
    public String getCode() {
        // The code is the constant name verbatim, so SPECIALIZED is emitted as "SPECIALIZED", and
        // renaming a constant changes the stored code.
        return this.name();
    }

    @Override
    public String getId() {
        return ID;
    }

    @Override
    public String getUrl() {
        return URL;
    }
}
