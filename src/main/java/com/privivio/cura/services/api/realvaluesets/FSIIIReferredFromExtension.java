/*
 * Binds the id "fsiii-referred-from-extension" to a ValueSetDeclaration through its no-argument
 * constructor.
 */
package com.privivio.cura.services.api.realvaluesets;

public class FSIIIReferredFromExtension extends ValueSetDeclaration {

    public FSIIIReferredFromExtension() {
        super("fsiii-referred-from-extension");
    }
}
