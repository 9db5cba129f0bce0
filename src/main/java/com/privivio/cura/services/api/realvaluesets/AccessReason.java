package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "access-reason".
 */
public class AccessReason extends ValueSetDeclaration {

    public AccessReason() {
        // The string passed to super is the value set id. Changing it makes this declaration point
        // at a different registered value set.
        super("access-reason");
    }
}
