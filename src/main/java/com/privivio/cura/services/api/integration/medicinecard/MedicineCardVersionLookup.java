/*
 * Holds the parameters of a medicine card version lookup for one citizen: CPR, OnBehalfOf,
 * RequestedRole and user info, with no validation or logic.
 */
package com.privivio.cura.services.api.integration.medicinecard;

import com.privivio.cura.services.api.integration.RequestedRole;
import com.privivio.cura.services.api.integration.fmk.OnBehalfOf;
import com.privivio.cura.services.api.sosi.CuraUserInfo;

public class MedicineCardVersionLookup {

    private String citizenCpr;
    private OnBehalfOf onBehalfOf;
    private RequestedRole requestedRole;
    private CuraUserInfo curaUserInfo;

    /**
     * The only constructor takes all four values, though any may be null. Unlike the other
     * lookups, this class has no no-argument form, so a field can change after construction only
     * through its setter.
     */
    public MedicineCardVersionLookup(String citizenCpr, OnBehalfOf onBehalfOf, RequestedRole requestedRole, CuraUserInfo curaUserInfo){
        this.citizenCpr = citizenCpr;
        this.onBehalfOf = onBehalfOf;
        this.requestedRole = requestedRole;
        this.curaUserInfo = curaUserInfo;
    }

    public String getCitizenCpr() {
        return citizenCpr;
    }

    public void setCitizenCpr(String citizenCpr) {
        this.citizenCpr = citizenCpr;
    }

    public OnBehalfOf getOnBehalfOf() {
        return onBehalfOf;
    }

    public void setOnBehalfOf(OnBehalfOf onBehalfOf) {
        this.onBehalfOf = onBehalfOf;
    }

    public RequestedRole getRequestedRole() {
        return requestedRole;
    }

    public void setRequestedRole(RequestedRole requestedRole) {
        this.requestedRole = requestedRole;
    }

    public CuraUserInfo getCuraUserInfo() {
        return curaUserInfo;
    }

    public void setCuraUserInfo(CuraUserInfo curaUserInfo) {
        this.curaUserInfo = curaUserInfo;
    }
}
