package com.privivio.cura.services.api.realvaluesets;

/**
 * Declares the value set registered under the id "security-org-label".
 */
public class SecurityOrgLabel extends ValueSetDeclaration {

    /**
     * This code system constant is separate from the value set id "security-org-label". Each can
     * change without affecting the other.
     */
    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/SecurityOrgLabel";

    public SecurityOrgLabel() {
        super("security-org-label");
    }
}
