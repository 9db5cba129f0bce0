/*
 * ValueSetDeclaration subclass with the fixed id "kl-common-care-social-uuid" plus a public
 * CODE_SYSTEM URI constant for callers.
 */
package com.privivio.cura.services.api.realvaluesets;

public class KLCommonCareSocialUuid extends ValueSetDeclaration {

    public static final String CODE_SYSTEM = "http://kl.dk/cs/KLCommonCareSocial-uuid";
    public KLCommonCareSocialUuid() {
        super("kl-common-care-social-uuid");
    }
}
