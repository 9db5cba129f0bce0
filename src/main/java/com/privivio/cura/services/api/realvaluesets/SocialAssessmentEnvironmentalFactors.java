package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "social-assessment-environmental-factors".
 */
public class SocialAssessmentEnvironmentalFactors extends ValueSetDeclaration {

    public SocialAssessmentEnvironmentalFactors() {
        super("social-assessment-environmental-factors");
    }
}
