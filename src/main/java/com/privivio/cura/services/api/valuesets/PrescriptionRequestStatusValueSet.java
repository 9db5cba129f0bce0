/*
 * Defines four prescription request statuses whose codes are the constant names, returning the
 * shared system, ID and URL through the CuraInlineValueSet getters. VALUESET_BINDER exposes the
 * set to HAPI FHIR.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum PrescriptionRequestStatusValueSet implements CuraInlineValueSet {

    NEW,
    COMPLETED,
    FAILED,
    CANCELLED;


    public static final String ID = "prescription-request-status";
    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/prescription-request-status";
    public static final String URL = "http://curafhir.dk/vs/prescription-request-status";

    public static final IValueSetEnumBinder<PrescriptionRequestStatusValueSet> VALUESET_BINDER = new CuraEnumBinder<>(PrescriptionRequestStatusValueSet.class);



    @Override
    public String getSystem() {
        return CODE_SYSTEM;
    }

    @Override
    public String getCode() {
        // The name is the code, so renaming NEW or any other constant changes what is stored.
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
