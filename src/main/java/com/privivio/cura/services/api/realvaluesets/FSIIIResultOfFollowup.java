/*
 * Binds the id "fsiii-result-of-followup" to a ValueSetDeclaration through its no-argument
 * constructor.
 */
package com.privivio.cura.services.api.realvaluesets;

public class FSIIIResultOfFollowup extends ValueSetDeclaration {

    public FSIIIResultOfFollowup() {
        super("fsiii-result-of-followup");
    }
}
