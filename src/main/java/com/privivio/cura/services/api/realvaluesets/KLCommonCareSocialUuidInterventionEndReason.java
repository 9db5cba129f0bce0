/*
 * ValueSetDeclaration subclass whose constructor hands the base class the fixed id
 * "kl-common-care-social-uuid-intervention-end-reason".
 */
package com.privivio.cura.services.api.realvaluesets;

public class KLCommonCareSocialUuidInterventionEndReason extends ValueSetDeclaration {

    public KLCommonCareSocialUuidInterventionEndReason() {
        super("kl-common-care-social-uuid-intervention-end-reason");
    }
}
