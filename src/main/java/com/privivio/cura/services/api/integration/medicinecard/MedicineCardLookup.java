/*
 * Carries the parameters of one medicine card lookup: a citizen CPR, the fetch type, a from and to
 * date, a withdrawn date, the OnBehalfOf and RequestedRole values and the user info. It matches
 * DoseDispenseCardLookup apart from the extra withdrawn date, and holds no logic or validation.
 */
package com.privivio.cura.services.api.integration.medicinecard;

import com.privivio.cura.services.api.integration.RequestedRole;
import com.privivio.cura.services.api.integration.fmk.OnBehalfOf;
import com.privivio.cura.services.api.sosi.CuraUserInfo;

import java.util.Date;

public class MedicineCardLookup {

    private String citizenCpr;
    private FetchInfoEnum fetchInfoType;
    private Date fromDate;
    private Date toDate;
    private OnBehalfOf onBehalfOf;
    private RequestedRole requestedRole;
    /**
     * Stored and returned like the other dates, with no check against fromDate or toDate.
     */
    private Date withdrawnDate;
    private CuraUserInfo curaUserInfo;

    /**
     * Leaves every field null until a setter fills it.
     */
    public MedicineCardLookup() {
    }

    /**
     * Stores each argument as given, with no null or order checks; the Date objects are kept by
     * reference, so a caller changing them later changes this lookup too.
     */
    public MedicineCardLookup(String citizenCpr, FetchInfoEnum fetchInfoType, Date fromDate, Date toDate, OnBehalfOf onBehalfOf, RequestedRole requestedRole, Date withdrawnDate, CuraUserInfo curaUserInfo) {
        this.citizenCpr = citizenCpr;
        this.fetchInfoType = fetchInfoType;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.onBehalfOf = onBehalfOf;
        this.requestedRole = requestedRole;
        this.withdrawnDate= withdrawnDate;
        this.curaUserInfo = curaUserInfo;
    }

    public String getCitizenCpr() {
        return citizenCpr;
    }

    public void setCitizenCpr(String citizenCpr) {
        this.citizenCpr = citizenCpr;
    }

    public FetchInfoEnum getFetchInfoType() {
        return fetchInfoType;
    }

    public void setFetchInfoType(FetchInfoEnum fetchInfoType) {
        this.fetchInfoType = fetchInfoType;
    }

    public Date getFromDate() {
        return fromDate;
    }

    public void setFromDate(Date fromDate) {
        this.fromDate = fromDate;
    }

    public Date getToDate() {
        return toDate;
    }

    public void setToDate(Date toDate) {
        this.toDate = toDate;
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

    public Date getWithdrawnDate() {
        return withdrawnDate;
    }

    public void setWithdrawnDate(Date withdrawnDate) {
        this.withdrawnDate = withdrawnDate;
    }

    public CuraUserInfo getCuraUserInfo() {
        return curaUserInfo;
    }

    public void setCuraUserInfo(CuraUserInfo curaUserInfo) {
        this.curaUserInfo = curaUserInfo;
    }
}
