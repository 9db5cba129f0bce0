/*
 * Carries the inputs for searching effectuations for a cpr: role, delegation and user info as in
 * the create and delete requests, plus a consent date range, a drug medication identifier, a
 * FetchInfoEnum consent value and a pagination token. All fields are set in the constructor; only
 * the pagination token has a setter, so it is the one field that can change after construction.
 */
package com.privivio.cura.services.api.integration.fmk.effectuation;

import com.privivio.cura.services.api.integration.RequestedRole;
import com.privivio.cura.services.api.integration.fmk.OnBehalfOf;
import com.privivio.cura.services.api.integration.medicinecard.FetchInfoEnum;
import com.privivio.cura.services.api.sosi.CuraUserInfo;

import java.util.Date;

public class SearchEffectuationRequest {

    private String cpr;
    private RequestedRole requestedRole;
    private OnBehalfOf onBehalfOf;
    private CuraUserInfo curaUserInfo;
    /**
     * Nothing checks that either date is non-null or that consentFromDate falls before
     * consentToDate.
     */
    private Date consentFromDate;
    private Date consentToDate;
    /**
     * Boxed Long; null is accepted both here and through the setter.
     */
    private Long paginationToken;
    private Long drugMedicationIdentifier;
    private FetchInfoEnum consent;

    public SearchEffectuationRequest(String cpr, RequestedRole requestedRole, OnBehalfOf onBehalfOf, CuraUserInfo curaUserInfo, Date consentFromDate, Date consentToDate, Long paginationToken, Long drugMedicationIdentifier, FetchInfoEnum consent) {
        this.cpr = cpr;
        this.requestedRole = requestedRole;
        this.onBehalfOf = onBehalfOf;
        this.curaUserInfo = curaUserInfo;
        this.consentFromDate = consentFromDate;
        this.consentToDate = consentToDate;
        this.paginationToken = paginationToken;
        this.drugMedicationIdentifier = drugMedicationIdentifier;
        this.consent = consent;
    }

    public String getCpr() {
        return cpr;
    }

    public RequestedRole getRequestedRole() { return requestedRole; }

    public OnBehalfOf getOnBehalfOf() {
        return onBehalfOf;
    }

    public CuraUserInfo getCuraUserInfo() {
        return curaUserInfo;
    }

    public Date getConsentFromDate() {
        return consentFromDate;
    }

    public Date getConsentToDate() {
        return consentToDate;
    }

    public Long getPaginationToken() {
        return paginationToken;
    }

    public void setPaginationToken(Long paginationToken) {
        this.paginationToken = paginationToken;
    }

    public Long getDrugMedicationIdentifier() {
        return drugMedicationIdentifier;
    }

    public FetchInfoEnum getConsent() {
        return consent;
    }

}
