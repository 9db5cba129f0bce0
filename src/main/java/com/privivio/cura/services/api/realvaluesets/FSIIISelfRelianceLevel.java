/*
 * Binds the id "fsiii-self-reliance-level" to a ValueSetDeclaration through its no-argument
 * constructor.
 */
package com.privivio.cura.services.api.realvaluesets;

public class FSIIISelfRelianceLevel extends ValueSetDeclaration {

    public FSIIISelfRelianceLevel() {
        super("fsiii-self-reliance-level");
    }
}
