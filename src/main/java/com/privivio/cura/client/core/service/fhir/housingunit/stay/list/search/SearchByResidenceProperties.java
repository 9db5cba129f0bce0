/*
 * Lists or counts housing stays by first resolving a set of housing units, taken either from a
 * municipality's children or from the filter's own part-of-unit ids, and then the residences and
 * daycare centers the search service finds for the filter. It runs one stay search for each kind
 * of location. execute and count share the same early exits and return an empty container or zero
 * when no units are found, or when neither residences nor daycare centers are found. Searches run
 * in a fixed order of residences, daycare centers, then housing units, and share one
 * remaining-count budget. Counting adds up all three without a limit.
 */
package com.privivio.cura.client.core.service.fhir.housingunit.stay.list.search;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.service.fhir.housingunit.HousingUnitLocationService;
import com.privivio.cura.client.core.service.fhir.housingunit.stay.HousingStaySearchType;
import com.privivio.cura.client.core.service.fhir.housingunit.stay.list.HousingStayListFilterParameters;
import com.privivio.cura.client.core.service.fhir.housingunit.stay.list.HousingStayListSearchParameters;
import com.privivio.cura.client.core.service.fhir.housingunit.stay.list.HousingStaySearchService;
import com.privivio.cura.client.core.service.fhir.model.housing.HousingStayListItemsContainer;
import com.privivio.cura.services.api.resources.wrapper.CuraDaycareCenterLocation;
import com.privivio.cura.services.api.resources.wrapper.CuraHousingStay;
import com.privivio.cura.services.api.resources.wrapper.CuraHousingUnitLocation;
import com.privivio.cura.services.api.resources.wrapper.CuraResidenceLocation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchByResidenceProperties {
  private HousingStaySearchService housingStaySearchService;

  private HousingUnitLocationService housingUnitLocationService;

  public SearchByResidenceProperties(
    HousingStaySearchService housingStaySearchService,
    HousingUnitLocationService housingUnitLocationService) {
    this.housingStaySearchService = housingStaySearchService;
    this.housingUnitLocationService = housingUnitLocationService;
  }

  /**
   * The unit resolution must run before findResidences and findDaycares, because in the
   * municipality case it appends unit ids to this same filter object that those calls then
   * receive.
   */
  public HousingStayListItemsContainer execute(HousingStayListFilterParameters filter)
    throws ServiceException {

    List<CuraHousingUnitLocation> unitLocations = extendMunicipalityOrReadUnits(filter);
    // With no units there is nothing to scope the search to, so an empty container is returned
    // without querying residences or daycare centers.
    if (unitLocations.isEmpty()) {
      return new HousingStayListItemsContainer();
    }
    List<CuraResidenceLocation> residenceLocations =
      housingStaySearchService.findResidences(filter);
    List<CuraDaycareCenterLocation> daycareCentersLocations =
      housingStaySearchService.findDaycares(filter);

    // Units alone are not enough. At least one residence or daycare center must be found before
    // any stay search runs.
    if (residenceLocations.isEmpty() && daycareCentersLocations.isEmpty()) {
      return new HousingStayListItemsContainer();
    } else {
      return searchWithSteps(filter, unitLocations, residenceLocations, daycareCentersLocations);
    }
  }

  /**
   * Mirrors execute step for step, but returns a summed number instead of the stays.
   */
  public int count(HousingStayListFilterParameters filterParameters) throws ServiceException {
    List<CuraHousingUnitLocation> unitLocations = extendMunicipalityOrReadUnits(filterParameters);
    if (unitLocations.isEmpty()) {
      return 0;
    }
    List<CuraResidenceLocation> residenceLocations =
      housingStaySearchService.findResidences(filterParameters);
    List<CuraDaycareCenterLocation> daycareCentersLocations =
      housingStaySearchService.findDaycares(filterParameters);

    if (residenceLocations.isEmpty() && daycareCentersLocations.isEmpty()) {
      return 0;
    } else {
      return countWithSteps(
        filterParameters, unitLocations, residenceLocations, daycareCentersLocations);
    }
  }

  private List<CuraHousingUnitLocation> extendMunicipalityOrReadUnits(
    HousingStayListFilterParameters filterParameters)
    throws ServiceException {
    // In the municipality case the filter itself is changed. Each child unit's id part is appended
    // to its part-of-unit list, so calling execute and then count on one filter appends the same
    // ids twice.
    if (filterParameters.municipalityShouldBeExtended()) {
      List<CuraHousingUnitLocation> unitLocations =
        housingUnitLocationService.getMunicipalityChildren(filterParameters.getMunicipality());
      for (CuraHousingUnitLocation unitLocation : unitLocations) {
        filterParameters.getPartOfUnit().add(unitLocation.getId().getIdPart());
      }
      return unitLocations;
    } else {
      // The filter's ids are copied into a new list, so the service call receives a separate list
      // rather than the filter's own.
      List<String> unitLocationIds = new ArrayList<>();
      unitLocationIds.addAll(filterParameters.getPartOfUnit());
      return housingUnitLocationService.getHousingUnitsByReference(unitLocationIds);
    }
  }

  private HousingStayListItemsContainer searchWithSteps(
    HousingStayListFilterParameters filter,
    List<CuraHousingUnitLocation> unitLocations,
    List<CuraResidenceLocation> residenceLocations,
    List<CuraDaycareCenterLocation> daycareCentersLocations)
    throws ServiceException {
    List<CuraHousingStay> residenceStays = new ArrayList<>();
    List<CuraHousingStay> daycareCenterStays = new ArrayList<>();
    List<CuraHousingStay> housingStaysByUnitIds = new ArrayList<>();
    // The budget starts one above the max count. For example, with a max count of 20 the budget is
    // 21; if residences return 15 stays, 6 are left; if daycare centers then return 6, the budget
    // is 0 and the unit search is skipped. A max count of -1 gives 0, so no search runs.
    // Integer.MAX_VALUE wraps to a negative value, which also skips every step.
    int restCount = filter.getMaxCount() + 1;

    // Each step is capped by what the earlier steps left over. Moving a step changes which kind of
    // stays are dropped when the budget runs out.
    if (!residenceLocations.isEmpty() && restCount > 0) {
      // Search by residence ids, if there is some residence locations defined
      residenceStays = searchStaysByResidences(filter, residenceLocations, restCount);
      restCount -= residenceStays.size();
    }

    if (!daycareCentersLocations.isEmpty() && restCount > 0) {
      // Search by dayCare centers, if there is some dayCare centers defined
      daycareCenterStays = searchStaysByDayCares(filter, daycareCentersLocations, restCount);
      restCount -= daycareCenterStays.size();
    }

    // The unit-level search uses the RESPITECARE type, so it only returns stays tied to a unit by
    // respite care.
    if (!unitLocations.isEmpty() && restCount > 0) {
      // Search by housing unit ids, if there is some housing units defined
      housingStaysByUnitIds = searchByUnitIds(filter, unitLocations, restCount);
    }
    // Residence and daycare center maps hold only the locations that a returned stay actually
    // refers to, not every location that was found.
    Map<String, CuraResidenceLocation> residences =
      filterReferredResidences(residenceStays, residenceLocations);
    Map<String, CuraDaycareCenterLocation> daycareCenters =
      filterReferredDaycareCenters(daycareCenterStays, daycareCentersLocations);
    // Unlike the two maps above, the unit map is built from every found residence and daycare
    // center, whether or not a returned stay refers to it. It does not use the stays from the unit
    // search.
    Map<String, CuraHousingUnitLocation> housingUnits =
      filterReferedUnits(daycareCentersLocations, residenceLocations, unitLocations);

    // Output order follows the search order: residence stays, then daycare stays, then unit-level
    // stays.
    List<CuraHousingStay> housingStayList = new ArrayList<>();
    housingStayList.addAll(residenceStays);
    housingStayList.addAll(daycareCenterStays);
    housingStayList.addAll(housingStaysByUnitIds);

    return new HousingStayListItemsContainer(
      housingStayList, residences, housingUnits, daycareCenters);
  }

  private int countWithSteps(
    HousingStayListFilterParameters filter,
    List<CuraHousingUnitLocation> unitLocations,
    List<CuraResidenceLocation> residenceLocations,
    List<CuraDaycareCenterLocation> daycareCentersLocations)
    throws ServiceException {
    // There is no budget here. Each step runs whenever its location list is non-empty, and the
    // three counts are added.
    int count = 0;

    if (!residenceLocations.isEmpty()) {
      // Search by residence ids, if there is some residence locations defined
      count += countStaysByResidences(filter, residenceLocations);
    }

    if (!daycareCentersLocations.isEmpty()) {
      // Search by dayCare centers, if there is some dayCare centers defined
      count += countStaysByDayCares(filter, daycareCentersLocations);
    }

    if (!unitLocations.isEmpty()) {
      // Search by housing unit ids, if there is some housing units defined
      count += countByUnitIds(filter, unitLocations);
    }

    return count;
  }

  private List<CuraHousingStay> searchStaysByResidences(
    HousingStayListFilterParameters filter,
    List<CuraResidenceLocation> residenceLocations,
    int restCount)
    throws ServiceException {
    List<String> residenceIds = new ArrayList<>();
    for (CuraResidenceLocation curaResidenceLocation : residenceLocations) {
      residenceIds.add(curaResidenceLocation.getId().getIdPart());
    }
    // restCount becomes the search's max count, so this step returns at most the remaining budget.
    return housingStaySearchService.staySearch(
      new HousingStayListSearchParameters(
        filter, residenceIds, HousingStaySearchType.RESIDENCE, restCount));
  }

  private int countStaysByResidences(
    HousingStayListFilterParameters filter, List<CuraResidenceLocation> residenceLocations)
    throws ServiceException {
    List<String> residenceIds = new ArrayList<>();
    for (CuraResidenceLocation curaResidenceLocation : residenceLocations) {
      residenceIds.add(curaResidenceLocation.getId().getIdPart());
    }
    // A max count of 0 is passed because only the count is wanted, not the stays.
    return housingStaySearchService.countHousingStays(
      new HousingStayListSearchParameters(
        filter, residenceIds, HousingStaySearchType.RESIDENCE, 0));
  }

  private List<CuraHousingStay> searchStaysByDayCares(
    HousingStayListFilterParameters filter,
    List<CuraDaycareCenterLocation> daycareCentersLocations,
    int restCount)
    throws ServiceException {
    List<String> daycareIds = new ArrayList<>();
    for (CuraDaycareCenterLocation curaDaycareCenterLocation : daycareCentersLocations) {
      daycareIds.add(curaDaycareCenterLocation.getId().getIdPart());
    }
    return housingStaySearchService.staySearch(
      new HousingStayListSearchParameters(
        filter, daycareIds, HousingStaySearchType.DAYCARE, restCount));
  }

  private int countStaysByDayCares(
    HousingStayListFilterParameters filter,
    List<CuraDaycareCenterLocation> daycareCentersLocations)
    throws ServiceException {
    List<String> daycareIds = new ArrayList<>();
    for (CuraDaycareCenterLocation curaDaycareCenterLocation : daycareCentersLocations) {
      daycareIds.add(curaDaycareCenterLocation.getId().getIdPart());
    }
    return housingStaySearchService.countHousingStays(
      new HousingStayListSearchParameters(filter, daycareIds, HousingStaySearchType.DAYCARE, 0));
  }

  private List<CuraHousingStay> searchByUnitIds(
    HousingStayListFilterParameters filter, List<CuraHousingUnitLocation> unitLocations, int count)
    throws ServiceException {
    List<String> unitLocationIds = new ArrayList<>();
    for (CuraHousingUnitLocation curaHousingUnitLocation : unitLocations) {
      unitLocationIds.add(curaHousingUnitLocation.getId().getIdPart());
    }
    // The unit ids are searched with the RESPITECARE type, matching countByUnitIds below.
    return housingStaySearchService.staySearch(
      new HousingStayListSearchParameters(
        filter, unitLocationIds, HousingStaySearchType.RESPITECARE, count));
  }

  private int countByUnitIds(HousingStayListFilterParameters filter, List<CuraHousingUnitLocation> unitLocations)
    throws ServiceException {
    List<String> unitLocationIds = new ArrayList<>();
    for (CuraHousingUnitLocation curaHousingUnitLocation : unitLocations) {
      unitLocationIds.add(curaHousingUnitLocation.getId().getIdPart());
    }
    return housingStaySearchService.countHousingStays(
      new HousingStayListSearchParameters(filter, unitLocationIds, HousingStaySearchType.RESPITECARE, 0));
  }

  private Map<String, CuraResidenceLocation> filterReferredResidences(
    List<CuraHousingStay> housingStays, List<CuraResidenceLocation> residenceLocations) {
    Map<String, CuraResidenceLocation> curaResidenceLocationMap =
      FHIRResourceHelper.mapByIdPart(residenceLocations);

    Map<String, CuraResidenceLocation> residences = new HashMap<>();
    for (CuraHousingStay curaHousingStay : housingStays) {
      // Every stay from the residence search is assumed to carry a residence reference. A stay
      // whose residence is not among the found locations yields null and is skipped.
      CuraResidenceLocation curaResidenceLocation =
        curaResidenceLocationMap.get(curaHousingStay.getResidence().getId().getIdPart());
      if (curaResidenceLocation != null) {
        // Keying by id part collapses repeats, so a residence referred to by several stays appears
        // only once.
        residences.put(curaResidenceLocation.getId().getIdPart(), curaResidenceLocation);
      }
    }
    return residences;
  }

  private Map<String, CuraDaycareCenterLocation> filterReferredDaycareCenters(
    List<CuraHousingStay> housingStays,
    List<CuraDaycareCenterLocation> daycareCenterLocations) {
    Map<String, CuraDaycareCenterLocation> curaDaycareCenterLocationMap =
      FHIRResourceHelper.mapByIdPart(daycareCenterLocations);
    Map<String, CuraDaycareCenterLocation> daycareCenters = new HashMap<>();
    for (CuraHousingStay curaHousingStay : housingStays) {
      CuraDaycareCenterLocation daycareCenterLocation =
        curaDaycareCenterLocationMap.get(curaHousingStay.getDaycareCenter().getId().getIdPart());
      if (daycareCenterLocation != null) {
        daycareCenters.put(daycareCenterLocation.getId().getIdPart(), daycareCenterLocation);
      }
    }
    return daycareCenters;
  }

  private Map<String, CuraHousingUnitLocation> filterReferedUnits(
    List<CuraDaycareCenterLocation> daycareCenterLocations,
    List<CuraResidenceLocation> residenceLocations,
    List<CuraHousingUnitLocation> unitLocations) {
    // Only units in the resolved unit list can appear; a parent unit outside that list is skipped.
    Map<String, CuraHousingUnitLocation> curaHousingUnitLocationMap =
      FHIRResourceHelper.mapByIdPart(unitLocations);

    Map<String, CuraHousingUnitLocation> housingUnits = new HashMap<>();
    for (CuraDaycareCenterLocation curaDaycareCenterLocation : daycareCenterLocations) {
      CuraHousingUnitLocation curaHousingUnitLocation =
        curaHousingUnitLocationMap.get(curaDaycareCenterLocation.getPartOf().getId().getIdPart());
      if (curaHousingUnitLocation != null) {
        // putIfAbsent keeps the first entry for a unit. The value for a given key is always the
        // same object from curaHousingUnitLocationMap, so order does not change the result.
        housingUnits.putIfAbsent(
          curaHousingUnitLocation.getId().getIdPart(), curaHousingUnitLocation);
      }
    }
    for (CuraResidenceLocation curaResidenceLocation : residenceLocations) {
      CuraHousingUnitLocation curaHousingUnitLocation =
        curaHousingUnitLocationMap.get(curaResidenceLocation.getPartOf().getId().getIdPart());
      if (curaHousingUnitLocation != null) {
        housingUnits.putIfAbsent(
          curaHousingUnitLocation.getId().getIdPart(), curaHousingUnitLocation);
      }
    }
    return housingUnits;
  }
}
