/*
 * Binds the id "ics-condition-value-set-level2" to a ValueSetDeclaration through its no-argument
 * constructor.
 */
package com.privivio.cura.services.api.realvaluesets;

public class ICSConditionValueSetLevel2 extends ValueSetDeclaration {

    public ICSConditionValueSetLevel2() {
        super("ics-condition-value-set-level2");
    }
}
