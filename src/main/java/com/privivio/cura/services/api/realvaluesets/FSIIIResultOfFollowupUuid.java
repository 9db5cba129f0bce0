/*
 * ValueSetDeclaration subclass with id "fsiii-result-of-followup-uuid" that also exposes its code
 * system URI as CODE_SYSTEM.
 */
package com.privivio.cura.services.api.realvaluesets;

public class FSIIIResultOfFollowupUuid extends ValueSetDeclaration {

    public static final String CODE_SYSTEM = "http://fs3.nu/cs/E-uuid";

    public FSIIIResultOfFollowupUuid() {
        super("fsiii-result-of-followup-uuid");
    }
}
