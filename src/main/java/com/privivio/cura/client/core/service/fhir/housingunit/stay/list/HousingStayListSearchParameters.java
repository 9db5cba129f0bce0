/*
 * Bundles a filter set with the location ids that a stay search is narrowed to, the kind of
 * location those ids name, and a result cap. HousingStaySearchService reads all four to build its
 * criteria.
 */
package com.privivio.cura.client.core.service.fhir.housingunit.stay.list;

import com.privivio.cura.client.core.service.fhir.housingunit.stay.HousingStaySearchType;

import java.util.List;

public class HousingStayListSearchParameters {

    private HousingStayListFilterParameters filterParameters;
    private List<String> parentIds;
    private HousingStaySearchType housingStaySearchType;
    /**
     * Kept apart from the filter's own maxCount. HousingStaySearchService.countHousingStays
     * rejects any value other than 0.
     */
    private int maxCount;

    public HousingStayListSearchParameters(HousingStayListFilterParameters filterParameters, List<String> parentIds, HousingStaySearchType housingStaySearchType, int maxCount) {
        this.filterParameters = filterParameters;
        this.parentIds = parentIds;
        this.housingStaySearchType = housingStaySearchType;
        this.maxCount = maxCount;
    }

    public HousingStayListFilterParameters getFilterParameters() {
        return filterParameters;
    }

    public List<String> getParentIds() {
        return parentIds;
    }

    public HousingStaySearchType getHousingStaySearchType() {
        return housingStaySearchType;
    }

    public int getMaxCount(){
        return maxCount;
    }
}
