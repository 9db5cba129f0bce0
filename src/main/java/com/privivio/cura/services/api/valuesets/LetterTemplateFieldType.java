/*
 * The three input field types for letter templates as an inline value set, with lower-case codes
 * such as check_box for CHECK_BOX.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

/**
 * Defines field types that can be input in a letter template
 */
public enum LetterTemplateFieldType implements CuraInlineValueSet{
    TEXT("text"),DROPDOWN("dropdown"),CHECK_BOX("check_box");

    public final static String CODE_SYSTEM = "http://curafhir.dk/cs/letterTemplateFieldType-valueSet";
    public final static String ID = "letterTemplateFieldType-valueSet";
    public final static String URL = "http://curafhir.dk/vs/letterTemplateFieldType-valueSet";
    /**
     * Constructed once from the class literal and shared by callers that need code-to-constant
     * binding.
     */
    public final static IValueSetEnumBinder<LetterTemplateFieldType> VALUESET_BINDER = new CuraEnumBinder<LetterTemplateFieldType>(LetterTemplateFieldType.class);

    private final String code;

    LetterTemplateFieldType(String code){
        this.code=code;
    }

    @Override
    public String getSystem() {
        return CODE_SYSTEM;
    }

    /**
     * Returns the stored code; for CHECK_BOX the underscore is kept, so text, dropdown and
     * check_box are the codes this enum reports.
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
