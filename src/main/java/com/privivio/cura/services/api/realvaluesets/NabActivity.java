/*
 * Binds the id "nab-activity" to a ValueSetDeclaration through its no-argument constructor.
 */
package com.privivio.cura.services.api.realvaluesets;

public class NabActivity extends ValueSetDeclaration {
    public NabActivity() {
        super("nab-activity");
    }
}
