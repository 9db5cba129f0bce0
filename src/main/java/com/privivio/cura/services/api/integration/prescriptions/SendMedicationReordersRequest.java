/*
 * Mutable request to send a batch of medication reorders for one citizen. It holds the citizen's
 * CPR and a separate citizen id, the medicine card version, the reorders as a single bundle JSON
 * string, and the role, on-behalf-of value and user info. It has only the implicit no-argument
 * constructor, so callers build it through setters. Any field they skip stays null, or 0 for the
 * version.
 */
package com.privivio.cura.services.api.integration.prescriptions;

import com.privivio.cura.services.api.integration.RequestedRole;
import com.privivio.cura.services.api.integration.fmk.OnBehalfOf;
import com.privivio.cura.services.api.sosi.CuraUserInfo;

public class SendMedicationReordersRequest {

    private String citizenCpr;
    private String citizenId;
    private CuraUserInfo curaUserInfo;
    /**
     * A primitive long, so an unset version reads as 0 rather than null.
     */
    private long medicineCardVersion;
    /**
     * Holds the whole batch as one string, and this class does not split it into individual
     * reorders.
     */
    private String curaMedicationReorderBundleJson;
    private RequestedRole requestedRole;
    private OnBehalfOf onBehalfOf;

    public String getCitizenCpr() {
        return citizenCpr;
    }

    public void setCitizenCpr(String citizenCpr) {
        this.citizenCpr = citizenCpr;
    }

    public String getCitizenId() {
        return citizenId;
    }

    public void setCitizenId(String citizenId) {
        this.citizenId = citizenId;
    }

    public CuraUserInfo getCuraUserInfo() {
        return curaUserInfo;
    }

    public void setCuraUserInfo(CuraUserInfo curaUserInfo) {
        this.curaUserInfo = curaUserInfo;
    }

    public long getMedicineCardVersion() {
        return medicineCardVersion;
    }

    public void setMedicineCardVersion(long medicineCardVersion) {
        this.medicineCardVersion = medicineCardVersion;
    }

    public String getCuraMedicationReorderBundleJson() {
        return curaMedicationReorderBundleJson;
    }

    public void setCuraMedicationReorderBundleJson(String curaMedicationReorderBundleJson) {
        this.curaMedicationReorderBundleJson = curaMedicationReorderBundleJson;
    }

    public RequestedRole getRequestedRole() {
        return requestedRole;
    }

    public void setRequestedRole(RequestedRole requestedRole) {
        this.requestedRole = requestedRole;
    }

    public OnBehalfOf getOnBehalfOf() {
        return onBehalfOf;
    }

    public void setOnBehalfOf(OnBehalfOf onBehalfOf) {
        this.onBehalfOf = onBehalfOf;
    }
}
