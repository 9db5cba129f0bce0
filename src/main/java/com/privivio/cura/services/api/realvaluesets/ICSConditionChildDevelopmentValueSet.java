/*
 * ValueSetDeclaration subclass whose constructor hands the base class the fixed id
 * "ics-condition-child-development-value-set".
 */
package com.privivio.cura.services.api.realvaluesets;

public class ICSConditionChildDevelopmentValueSet extends ValueSetDeclaration {

    public ICSConditionChildDevelopmentValueSet() {
        super("ics-condition-child-development-value-set");
    }
}
