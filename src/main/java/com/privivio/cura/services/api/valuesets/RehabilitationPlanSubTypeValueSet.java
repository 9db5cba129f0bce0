/*
 * Defines two rehabilitation plan subtypes as an inline value set whose codes are the constant
 * names themselves, so renaming a constant changes the code it emits.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum RehabilitationPlanSubTypeValueSet implements CuraInlineValueSet {

    BASIC,
    ADVANCED;

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/rehabilitationPlanSubTypeValueSet";

    public static final String ID = "rehabilitationPlanSubTypeValueSet";

    public static final String URL = "http://curafhir.dk/vs/" + ID;

    public static final IValueSetEnumBinder<RehabilitationPlanSubTypeValueSet> VALUESET_BINDER = new CuraEnumBinder<>(RehabilitationPlanSubTypeValueSet.class);



    @Override
    public String getSystem() {
        return CODE_SYSTEM;
    }

    @Override
    public String getCode() {
        // Returns name(), so BASIC yields "BASIC" in upper case. There is no separate code field,
        // unlike the enums here that pass a string to their constructor.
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
