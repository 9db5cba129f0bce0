package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "assessment-completed".
 */
public class AssessmentCompleted extends ValueSetDeclaration {

    public AssessmentCompleted() {
        super("assessment-completed");
    }
}
