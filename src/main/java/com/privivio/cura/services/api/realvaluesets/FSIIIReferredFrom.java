/*
 * Binds the id "fsiii-referred-from" to a ValueSetDeclaration through its no-argument constructor.
 */
package com.privivio.cura.services.api.realvaluesets;

public class FSIIIReferredFrom extends ValueSetDeclaration {

    public FSIIIReferredFrom() {
        super("fsiii-referred-from");
    }
}
