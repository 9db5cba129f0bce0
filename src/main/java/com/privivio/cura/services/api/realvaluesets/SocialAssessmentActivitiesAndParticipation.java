package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "social-assessment-activities-and-participation".
 */
public class SocialAssessmentActivitiesAndParticipation extends ValueSetDeclaration {

    public static final String ID = "social-assessment-activities-and-participation";

    public SocialAssessmentActivitiesAndParticipation() {
        super(ID);
    }
}
