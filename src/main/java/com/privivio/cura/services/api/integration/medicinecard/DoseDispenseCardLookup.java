/*
 * Carries the parameters of one dose dispense card lookup: a citizen CPR, the fetch type, a from
 * and to date, the OnBehalfOf and RequestedRole values and the user info. It holds no logic or
 * validation; each field is read and written only through its getter and setter.
 */
package com.privivio.cura.services.api.integration.medicinecard;

import com.privivio.cura.services.api.integration.RequestedRole;
import com.privivio.cura.services.api.integration.fmk.OnBehalfOf;
import com.privivio.cura.services.api.sosi.CuraUserInfo;

import java.util.Date;

public class DoseDispenseCardLookup {

    private String citizenCpr;
    private FetchInfoEnum fetchInfoType;
    private Date fromDate;
    private Date toDate;
    private OnBehalfOf onBehalfOf;
    private RequestedRole requestedRole;
    private CuraUserInfo curaUserInfo;

    /**
     * Leaves every field null until a setter fills it.
     */
    public DoseDispenseCardLookup(){}

    /**
     * Stores each argument as given, with no null or order checks, so fromDate may fall after
     * toDate; the Date objects are kept by reference, so a caller changing them later changes this
     * lookup too.
     */
    public DoseDispenseCardLookup(String citizenCpr, FetchInfoEnum fetchInfoType, Date fromDate, Date toDate, OnBehalfOf onBehalfOf, RequestedRole requestedRole, CuraUserInfo curaUserInfo) {
        this.citizenCpr = citizenCpr;
        this.fetchInfoType = fetchInfoType;
        this.fromDate = fromDate;
        this.toDate = toDate;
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

    public CuraUserInfo getCuraUserInfo() {
        return curaUserInfo;
    }

    public void setCuraUserInfo(CuraUserInfo curaUserInfo) {
        this.curaUserInfo = curaUserInfo;
    }
}
