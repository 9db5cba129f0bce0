package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "social-assessment".
 */
public class SocialAssessment extends ValueSetDeclaration {

    public SocialAssessment() {
        super("social-assessment");
    }
}
