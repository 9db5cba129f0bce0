/*
 * Two internal contact responsibilities as an inline value set; unlike the other enums here, it
 * stores no code field.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum InternalContactResponsibilityEnum implements CuraInlineValueSet {

    PATHWAY_RESPONSIBLE,
    PREVENTIVE_HOMECARE_RESPONSIBLE;


    public final static String CODE_SYSTEM = "http://curafhir.dk/cs/internalContactResponsibility-valueSet";
    public final static String ID = "internalContactResponsibility-valueSet";
    public final static String URL = "http://curafhir.dk/vs/internalContactResponsibility-valueSet";
    /**
     * Built from the class literal; typed as HAPI's binder interface, and it covers both
     * constants.
     */
    public final static IValueSetEnumBinder<InternalContactResponsibilityEnum> VALUESET_BINDER = new CuraEnumBinder<InternalContactResponsibilityEnum>(InternalContactResponsibilityEnum.class);


    @Override
    public String getSystem() {
        return CODE_SYSTEM;
    }

    /**
     * The code is the constant's name(), so PATHWAY_RESPONSIBLE yields PATHWAY_RESPONSIBLE, and
     * renaming a constant changes its code.
     */
    @Override
    public String getCode() {
        return name();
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
