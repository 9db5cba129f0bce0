/*
 * Defines six competence levels as an inline value set, each with a human-readable code that may
 * contain spaces or a slash. getByCode turns such a code back into a constant. System, id and URL
 * are shared constants, and VALUESET_BINDER wraps the enum class in CuraEnumBinder.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum ActivityCompetenceLevelValueSet implements CuraInlineValueSet {

    NURSE_THERAPIST("Nurse/Therapist"),
    ASSISTANT_WITH_TRAINING("Assistant with training"),
    ASSISTANT("Assistant"),
    HELPER_WITH_TRAINING("Helper with training"),
    HELPER("Helper"),
    NO_COMPETENCE("No competence"),
    ;

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/activityCompetenceLevel-valueSet";
    public static final String ID = "activityCompetenceLevel-valueSet";
    public static final String URL = "http://curafhir.dk/vs/activityCompetenceLevel-valueSet";

    public static final IValueSetEnumBinder<ActivityCompetenceLevelValueSet> VALUESET_BINDER = new CuraEnumBinder<>(ActivityCompetenceLevelValueSet.class);

    private final String code;

    ActivityCompetenceLevelValueSet(String code) {
        this.code = code;
    }

    @Override
    public String getSystem() {
        return CODE_SYSTEM;
    }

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

    /**
     * Scans values() in declaration order and compares codes exactly and case-sensitively:
     * "Assistant" yields ASSISTANT, while "assistant" or a null code matches nothing and ends in
     * an IllegalArgumentException that names the code.
     */
    public static ActivityCompetenceLevelValueSet getByCode(String code) {
        for (ActivityCompetenceLevelValueSet value: values()) {
            if (value.getCode().equals(code)) {
                return value;
            }
        }
        throw new IllegalArgumentException("Can't find " + ActivityCompetenceLevelValueSet.class.getSimpleName() + " element for code: " + code);
    }
}
