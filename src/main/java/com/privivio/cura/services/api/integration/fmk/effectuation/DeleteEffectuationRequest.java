/*
 * Carries the inputs for deleting an effectuation: the cpr, the effectuation's numeric identifier,
 * the requested role, an on-behalf-of delegation, the user info and a medicine card version. It
 * has the same shape as the create request with the payload string replaced by an identifier, and
 * is likewise fixed after construction with no null checks.
 */
package com.privivio.cura.services.api.integration.fmk.effectuation;

import com.privivio.cura.services.api.integration.RequestedRole;
import com.privivio.cura.services.api.integration.fmk.OnBehalfOf;
import com.privivio.cura.services.api.sosi.CuraUserInfo;

public class DeleteEffectuationRequest {

    private String cpr;
    /**
     * Boxed Long, so a missing identifier arrives as null and unboxing it to a long would throw
     * NullPointerException.
     */
    private Long effectuationIdentifier;
    private RequestedRole requestedRole;
    private OnBehalfOf onBehalfOf;
    private CuraUserInfo curaUserInfo;
    private String medicineCardVersion;

    public DeleteEffectuationRequest(String cpr, Long effectuationIdentifier, RequestedRole requestedRole, OnBehalfOf onBehalfOf, CuraUserInfo curaUserInfo, String medicineCardVersion) {
        this.cpr = cpr;
        this.effectuationIdentifier = effectuationIdentifier;
        this.requestedRole = requestedRole;
        this.onBehalfOf = onBehalfOf;
        this.curaUserInfo = curaUserInfo;
        this.medicineCardVersion = medicineCardVersion;
    }

    public String getCpr() {
        return cpr;
    }

    public Long getEffectuationIdentifier() {
        return effectuationIdentifier;
    }

    public RequestedRole getRequestedRole() { return requestedRole; }

    public OnBehalfOf getOnBehalfOf() {
        return onBehalfOf;
    }

    public CuraUserInfo getCuraUserInfo() {
        return curaUserInfo;
    }

    public String getMedicineCardVersion() {
        return medicineCardVersion;
    }
}
