/*
 * Chooses between two search strategies for housing stay lists and counts matching stays. Both
 * public methods branch on isChainedSearch: when a municipality, target group or parent unit is
 * present, the work goes through SearchByResidenceProperties; otherwise a plain stay search runs.
 * A new strategy object is built on each call from the injected services, so nothing carries over
 * between calls.
 */
package com.privivio.cura.client.core.service.fhir.housingunit.stay.list;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.housingunit.DaycareCenterLocationService;
import com.privivio.cura.client.core.service.fhir.housingunit.HousingResidenceLocationService;
import com.privivio.cura.client.core.service.fhir.housingunit.HousingUnitLocationService;
import com.privivio.cura.client.core.service.fhir.housingunit.stay.HousingStaySearchType;
import com.privivio.cura.client.core.service.fhir.housingunit.stay.list.search.RegularSearch;
import com.privivio.cura.client.core.service.fhir.housingunit.stay.list.search.SearchByResidenceProperties;
import com.privivio.cura.client.core.service.fhir.model.housing.HousingStayListItemsContainer;

import javax.inject.Inject;

public class HousingStayListService {

    private final HousingStaySearchService housingStaySearchService;
    private final HousingResidenceLocationService housingResidenceLocationService;
    private final HousingUnitLocationService housingUnitLocationService;
    private final DaycareCenterLocationService daycareCenterLocationService;

    @Inject
    public HousingStayListService(HousingStaySearchService housingStaySearchService, HousingResidenceLocationService housingResidenceLocationService, HousingUnitLocationService housingUnitLocationService, DaycareCenterLocationService daycareCenterLocationService){
        this.housingStaySearchService = housingStaySearchService;
        this.housingResidenceLocationService = housingResidenceLocationService;
        this.housingUnitLocationService = housingUnitLocationService;
        this.daycareCenterLocationService = daycareCenterLocationService;
    }

    /**
     * If isChainedSearch is false, partOfUnit must be empty, so the parent ids passed on are empty
     * and no location criterion is added. maxCount must be 0 because countHousingStays throws
     * IllegalArgumentException for any other value.
     */
    public int countHousingStays(HousingStayListFilterParameters parameters) throws ServiceException {
        if(parameters.isChainedSearch()) {
            return new SearchByResidenceProperties(housingStaySearchService, housingUnitLocationService).count(parameters);
        } else {
            return housingStaySearchService.countHousingStays(new HousingStayListSearchParameters(parameters, parameters.getPartOfUnit(), HousingStaySearchType.ALL, 0));
        }
    }

    /**
     * The chained branch needs only the search service and the unit location service.
     * RegularSearch also receives the residence and daycare location services.
     */
    public HousingStayListItemsContainer getHousingStays(HousingStayListFilterParameters parameters) throws ServiceException {
        if(parameters.isChainedSearch()) {
            return  new SearchByResidenceProperties(housingStaySearchService, housingUnitLocationService).execute(parameters);
        } else {
            return new RegularSearch(housingStaySearchService, housingResidenceLocationService, housingUnitLocationService, daycareCenterLocationService).execute(parameters);
        }
    }
}
