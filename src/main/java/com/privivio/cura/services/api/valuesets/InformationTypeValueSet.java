/*
 * Information types as an inline value set, with camel-case codes such as ImportantOnCitizen for
 * IMPORTANT_ON_CITIZEN. Besides the value set accessors, it offers isCaseWorkType, a fixed check
 * for the two case work constants.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum InformationTypeValueSet implements CuraInlineValueSet {
    NORMAL("Normal"),
    IMPORTANT("Important"),
    IMPORTANT_ON_CITIZEN("ImportantOnCitizen"),
    BASIC_CITIZEN_INFO("BasicCitizenInfo"),
    CASE_WORK("CaseWork"),
    CASE_WORK_FOLLOW_UP("CaseWorkFollowUp"),
    FOLLOW_UP("FollowUp"),
    PATHWAY("Pathway"),
    ADMINISTRATION_NOTE("AdministrationNote"),
    ADMINISTRATION_NOTE_FOLLOW_UP("AdministrationNoteFollowUp"),
    SOCIAL_ASSESSMENT("SocialAssessment"),
    USE_OF_FORCE("UseOfForce"),
    SUB_GOAL("SubGoal"),
    INLINE("Inline"),
    MASS("Mass"),
    CITIZEN_REPORTED("CitizenReported");


    public final static String CODE_SYSTEM = "http://curafhir.dk/cs/informationType-valueSet";
    public final static String ID = "informationType-valueSet";
    public final static String URL = "http://curafhir.dk/vs/informationType-valueSet";
    public final static IValueSetEnumBinder<InformationTypeValueSet> VALUESET_BINDER = new CuraEnumBinder<InformationTypeValueSet>(InformationTypeValueSet.class);

    private final String code;


    InformationTypeValueSet(String code) {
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
     * True only for CASE_WORK and CASE_WORK_FOLLOW_UP. FOLLOW_UP and ADMINISTRATION_NOTE_FOLLOW_UP
     * return false even though they are follow-up types, and any new case work constant has to be
     * listed here by hand.
     */
    public boolean isCaseWorkType(){
        // Enum equals is identity comparison, so this tests which constant the receiver is.
        return equals(CASE_WORK) || equals(CASE_WORK_FOLLOW_UP);
    }
}
