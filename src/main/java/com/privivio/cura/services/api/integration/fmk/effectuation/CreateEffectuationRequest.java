/*
 * Carries the inputs for creating an effectuation: a patient's cpr, the administration payload as
 * a string, the acting role, an on-behalf-of delegation, the user info and a medicine card
 * version. Every field is set once in the constructor and only read afterwards; no argument is
 * checked, so any may be null.
 */
package com.privivio.cura.services.api.integration.fmk.effectuation;

import com.privivio.cura.services.api.integration.RequestedRole;
import com.privivio.cura.services.api.integration.fmk.OnBehalfOf;
import com.privivio.cura.services.api.sosi.CuraUserInfo;

public class CreateEffectuationRequest {

    private String cpr;
    private String curaIntMedicationAdministration;
    private RequestedRole requestedRole;
    /**
     * Although OnBehalfOf itself rejects null parts, this field may be null because the
     * constructor does no checks.
     */
    private OnBehalfOf onBehalfOf;
    private CuraUserInfo curaUserInfo;
    /**
     * Kept as a plain string and handed back unchanged by its getter.
     */
    private String medicineCardVersion;

    public CreateEffectuationRequest(String cpr, String curaIntMedicationAdministration, RequestedRole requestedRole, OnBehalfOf onBehalfOf, CuraUserInfo curaUserInfo, String medicineCardVersion) {
        this.cpr = cpr;
        this.curaIntMedicationAdministration = curaIntMedicationAdministration;
        this.requestedRole = requestedRole;
        this.onBehalfOf = onBehalfOf;
        this.curaUserInfo = curaUserInfo;
        this.medicineCardVersion = medicineCardVersion;
    }

    public String getCpr() {
        return cpr;
    }

    public String getCuraIntMedicationAdministration() {
        return curaIntMedicationAdministration;
    }

    public RequestedRole getRequestedRole() {
        return requestedRole;
    }

    public OnBehalfOf getOnBehalfOf() {
        return onBehalfOf;
    }

    public CuraUserInfo getCuraUserInfo() {
        return curaUserInfo;
    }

    public String getMedicineCardVersion() { return medicineCardVersion; }
}
