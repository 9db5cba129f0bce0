/*
 * Letter template statuses as an inline value set: active, replaced and inactive, each the
 * lower-case form of its constant name.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum LetterTemplateStatusValueSet  implements CuraInlineValueSet {

    ACTIVE("active"),REPLACED("replaced"),INACTIVE("inactive");


    public final static String CODE_SYSTEM = "http://curafhir.dk/cs/letterTemplateStatus-valueSet";
    public final static String ID = "letterTemplateStatus-valueSet";
    public final static String URL = "http://curafhir.dk/vs/letterTemplateStatus-valueSet";
    /**
     * Binder built from the class literal, one per enum.
     */
    public final static IValueSetEnumBinder<LetterTemplateStatusValueSet> VALUESET_BINDER = new CuraEnumBinder<LetterTemplateStatusValueSet>(LetterTemplateStatusValueSet.class);


    private final String code;

    LetterTemplateStatusValueSet(String code){
        this.code = code;
    }

    @Override
    public String getSystem() {
        return CODE_SYSTEM;
    }

    /**
     * Returns the lower-case code, so ACTIVE reports active; callers comparing against upper-case
     * strings must use name() instead.
     */
    @Override
    public String getCode() {
        return code;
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
