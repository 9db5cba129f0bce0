package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "pathway-closing-reason-types".
 */
public class PathwayClosingReasonTypes extends ValueSetDeclaration {

    public PathwayClosingReasonTypes() {
        super("pathway-closing-reason-types");
    }
}
