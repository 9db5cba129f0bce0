/*
 * Carries the filters that a housing stay list query is built from and decides which search
 * strategy applies. Callers pass the list filters to the constructor and may replace partOfUnit
 * through its setter. The service then reads isChainedSearch and the getters.
 */
package com.privivio.cura.client.core.service.fhir.housingunit.stay.list;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class HousingStayListFilterParameters {

    /**
     * Unlike the other lists, this one starts as an empty list, so the emptiness checks below work
     * even when setPartOfUnit is never called. Passing null to the setter would make those checks
     * throw.
     */
    private List<String> partOfUnit = new ArrayList<>();

    private List<String> stayStatus;
    private List<String> caseTypes;
    private List<String> typeOfPlaces;
    private List<String> targetGroup;

    private String municipality;

    private boolean acceptDateOverdue;
    private boolean expectedStartDateOverdue;
    private boolean expectedEndDateOverdue;

    private int maxCount;

    public HousingStayListFilterParameters(List<String> stayStatus, List<String> caseTypes, List<String> typeOfPlaces, List<String> targetGroup, String municipality, boolean acceptDateOverdue, boolean expectedStartDateOverdue, boolean expectedEndDateOverdue, int maxCount) {
        this.stayStatus = stayStatus;
        this.caseTypes = caseTypes;
        this.typeOfPlaces = typeOfPlaces;
        this.targetGroup = targetGroup;
        this.municipality = municipality;
        this.acceptDateOverdue = acceptDateOverdue;
        this.expectedStartDateOverdue = expectedStartDateOverdue;
        this.expectedEndDateOverdue = expectedEndDateOverdue;
        this.maxCount = maxCount;
    }

    /**
     * True when a municipality is given, or when a target group or a parent unit is set. For
     * example, an empty municipality, targetGroup [] and partOfUnit ["u1"] gives true, while all
     * three empty gives false. targetGroup must not be null because isEmpty is called on it.
     */
    public boolean isChainedSearch(){
        return !StringUtils.isEmpty(municipality) || isSearchByResidenceProperties();
    }

    private boolean isSearchByResidenceProperties(){
        return !targetGroup.isEmpty() || !partOfUnit.isEmpty();
    }

    /**
     * For example, municipality "m" with partOfUnit [] gives true, but once any parent unit is set
     * the result is false. StringUtils.isEmpty treats null and "" the same way.
     */
    public boolean municipalityShouldBeExtended(){
        return !StringUtils.isEmpty(municipality) && partOfUnit.isEmpty();
    }

    public void setPartOfUnit(List<String> partOfUnit) {
        this.partOfUnit = partOfUnit;
    }

    public List<String> getStayStatus() {
        return stayStatus;
    }

    public List<String> getCaseTypes() {
        return caseTypes;
    }

    public List<String> getTypeOfPlaces() {
        return typeOfPlaces;
    }

    public List<String> getTargetGroup() {
        return targetGroup;
    }

    public String getMunicipality() {
        return municipality;
    }

    public List<String> getPartOfUnit() {
        return partOfUnit;
    }

    public boolean isAcceptDateOverdue() {
        return acceptDateOverdue;
    }

    public boolean isExpectedStartDateOverdue() {
        return expectedStartDateOverdue;
    }

    public boolean isExpectedEndDateOverdue() {
        return expectedEndDateOverdue;
    }

    public int getMaxCount() {
        return maxCount;
    }
}
