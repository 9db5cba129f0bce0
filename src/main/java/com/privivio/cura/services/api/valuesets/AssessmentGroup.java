/*
 * Declares the assessment-group value set by passing its ID to the ValueSetDeclaration
 * constructor, and keeps the code-system constant beside it.
 */
package com.privivio.cura.services.api.valuesets;

import com.privivio.cura.services.api.realvaluesets.ValueSetDeclaration;

public class AssessmentGroup extends ValueSetDeclaration {
    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/AssessmentGroup";
    public static final String ID = "assessment-group";

    public AssessmentGroup() {
        super(ID);
    }
}
