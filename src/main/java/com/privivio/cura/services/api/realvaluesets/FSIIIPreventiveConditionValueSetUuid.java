/*
 * Declares a ValueSetDeclaration subclass built with the fixed id
 * "fsiii-preventive-condition-uuid" and publishes its code system URI as CODE_SYSTEM.
 */
package com.privivio.cura.services.api.realvaluesets;

public class FSIIIPreventiveConditionValueSetUuid extends ValueSetDeclaration {

    public static final String CODE_SYSTEM = "http://kl.dk/cs/FSIIIPreventiveCondition-uuid";
    public FSIIIPreventiveConditionValueSetUuid() {
        super("fsiii-preventive-condition-uuid");
    }
}
