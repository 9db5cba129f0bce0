package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "social-assessment-body-social".
 */
public class SocialAssessmentBodySocial extends ValueSetDeclaration {

    public static final String ID = "social-assessment-body-social";

    public SocialAssessmentBodySocial() {
        super(ID);
    }
}
