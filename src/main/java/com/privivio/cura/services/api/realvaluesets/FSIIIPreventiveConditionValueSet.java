/*
 * ValueSetDeclaration subclass whose no-argument constructor always passes the id
 * "fsiii-preventive-condition" to the base class.
 */
package com.privivio.cura.services.api.realvaluesets;

public class FSIIIPreventiveConditionValueSet extends ValueSetDeclaration {

    public FSIIIPreventiveConditionValueSet() {
        super("fsiii-preventive-condition");
    }
}
