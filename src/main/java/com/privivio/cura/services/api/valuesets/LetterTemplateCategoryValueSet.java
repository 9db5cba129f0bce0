/*
 * Letter template categories as an inline value set. Codes are lower-case phrases with spaces; for
 * example, ORDER_LETTERS_FOR_CITIZEN has code order letters for citizen. All twelve constants
 * share one system, id and url.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum LetterTemplateCategoryValueSet implements CuraInlineValueSet{
    /**
     * Codes are not derived from names: DEPOT_RECEIPT_LETTERS has code depot receipts, so lookups
     * must compare against getCode() values, not name().
     */
    DECISION_LETTERS("decision letters"),MEETING_REQUEST_LETTERS("meeting request letters"),OTHER_LETTERS("other letters"),PREVENTIVE_VISIT_LETTERS("preven"),HOUSING_LETTERS("housing letters"),DEPOT_RECEIPT_LETTERS("depot receipts"),AID_REMINDER_LETTERS("aid reminder letters"),CASE_MANAGEMENT_LETTERS("case management letters"),USE_OF_FORCE_LETTERS("use of force letters"),ORDER_LETTERS("order letters"),ORDER_LETTERS_FOR_CITIZEN("order letters for citizen"),RECORD_ACCESS_LETTERS("record access letters");


    public final static String CODE_SYSTEM = "http://curafhir.dk/cs/letterTemplateCategory-valueSet";
    public final static String ID = "letterTemplateCategory-valueSet";
    public final static String URL = "http://curafhir.dk/vs/letterTemplateCategory-valueSet";
    public final static IValueSetEnumBinder<LetterTemplateCategoryValueSet> VALUESET_BINDER = new CuraEnumBinder<LetterTemplateCategoryValueSet>(LetterTemplateCategoryValueSet.class);


    private final String code;

    LetterTemplateCategoryValueSet(String code){
        this.code = code;
    }

    @Override
    public String getSystem() {
        return CODE_SYSTEM;
    }

    /**
     * Returns the phrase given at declaration, spaces included.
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
