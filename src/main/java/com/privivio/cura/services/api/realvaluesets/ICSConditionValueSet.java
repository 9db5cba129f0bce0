/*
 * Binds the id "ics-condition-value-set" to a ValueSetDeclaration through its no-argument
 * constructor.
 */
package com.privivio.cura.services.api.realvaluesets;

public class ICSConditionValueSet extends ValueSetDeclaration {

    public ICSConditionValueSet() {
        super("ics-condition-value-set");
    }
}
