package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "boform-questionnaire-type".
 */
public class BoformQuestionnaireType extends ValueSetDeclaration {

    public BoformQuestionnaireType() {
        super("boform-questionnaire-type");
    }
}
