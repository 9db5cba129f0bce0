/*
 * Binds the id "ics-condition-value-set-level1" to a ValueSetDeclaration through its no-argument
 * constructor.
 */
package com.privivio.cura.services.api.realvaluesets;

public class ICSConditionValueSetLevel1 extends ValueSetDeclaration {

    public ICSConditionValueSetLevel1() {
        super("ics-condition-value-set-level1");
    }
}
