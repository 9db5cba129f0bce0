/*
 * Lists housing stays with one combined search over the filter's part-of-unit ids, then sorts each
 * stay into respite care, daycare or residence by which reference it carries. The locations those
 * stays point at are then fetched in bulk: daycare centers for daycare stays, residences for
 * residence and respite care stays, and housing units last, because their ids come from the loaded
 * residences' and daycare centers' parent references plus the respite care units. Everything goes
 * into one HousingStayListItemsContainer.
 */
package com.privivio.cura.client.core.service.fhir.housingunit.stay.list.search;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.service.fhir.housingunit.DaycareCenterLocationService;
import com.privivio.cura.client.core.service.fhir.housingunit.HousingResidenceLocationService;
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
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RegularSearch {
  private HousingStaySearchService housingStaySearchService;
  private HousingResidenceLocationService housingResidenceLocationService;

  private HousingUnitLocationService housingUnitLocationService;

  private DaycareCenterLocationService daycareCenterLocationService;

  public RegularSearch(
    HousingStaySearchService housingStaySearchService,
    HousingResidenceLocationService housingResidenceLocationService,
    HousingUnitLocationService housingUnitLocationService,
    DaycareCenterLocationService daycareCenterLocationService) {
    this.housingStaySearchService = housingStaySearchService;
    this.housingResidenceLocationService = housingResidenceLocationService;
    this.housingUnitLocationService = housingUnitLocationService;
    this.daycareCenterLocationService = daycareCenterLocationService;
  }

  /**
   * Runs a single stay search and buckets the results; the location lookups happen afterwards in
   * populateContainerWithResults.
   */
  public HousingStayListItemsContainer execute(HousingStayListFilterParameters filterParameters)
    throws ServiceException {
    List<CuraHousingStay> residenceStays = new ArrayList<>();
    List<CuraHousingStay> daycareStays = new ArrayList<>();
    List<CuraHousingStay> respiteCareStays = new ArrayList<>();

    // Searches all stay types at once, scoped to the filter's part-of-unit ids and capped at the
    // filter's max count.
    for (CuraHousingStay housingStay : housingStaySearchService.staySearch(
      new HousingStayListSearchParameters(
        filterParameters,
        filterParameters.getPartOfUnit(),
        HousingStaySearchType.ALL,
        filterParameters.getMaxCount()))) {
      // The respite care check comes first, so a stay with both a respite care unit and a daycare
      // center counts as respite care. A stay with neither goes to the residence bucket even if
      // its residence reference is empty.
      if (!housingStay.getRespiteCareUnit().isEmpty()) {
        respiteCareStays.add(housingStay);
      } else if (!housingStay.getDaycareCenter().isEmpty()) {
        daycareStays.add(housingStay);
      } else {
        residenceStays.add(housingStay);
      }
    }
    return populateContainerWithResults(residenceStays, daycareStays, respiteCareStays);
  }

  private HousingStayListItemsContainer populateContainerWithResults(
    List<CuraHousingStay> residenceStays,
    List<CuraHousingStay> daycareStays,
    List<CuraHousingStay> respiteCareStays)
    throws ServiceException {
    // Daycare centers and residences must be loaded before loadUnits, which reads their parent
    // unit references from these maps.
    Map<String, CuraDaycareCenterLocation> dayCareCenters = loadDayCareCenters(daycareStays);
    Map<String, CuraResidenceLocation> residences = loadResidences(residenceStays, respiteCareStays);
    Map<String, CuraHousingUnitLocation> housingUnits =
      loadUnits(respiteCareStays, residences, dayCareCenters);

    // Output order is residence stays, then daycare stays, then respite care stays, not the order
    // the search returned them in.
    List<CuraHousingStay> housingStayList = new ArrayList<>();
    housingStayList.addAll(residenceStays);
    housingStayList.addAll(daycareStays);
    housingStayList.addAll(respiteCareStays);

    return new HousingStayListItemsContainer(
      housingStayList, residences, housingUnits, dayCareCenters);
  }

  private Map<String, CuraHousingUnitLocation> loadUnits(
    List<CuraHousingStay> respiteCareStays,
    Map<String, CuraResidenceLocation> curaResidenceLocations,
    Map<String, CuraDaycareCenterLocation> daycareCenterLocations)
    throws ServiceException {
    // Ids are collected without de-duplication, so a unit shared by several residences or daycare
    // centers appears once per location in the request list.
    List<String> unitIds = new ArrayList<>();
    for (CuraResidenceLocation curaResidenceLocation : curaResidenceLocations.values()) {
      unitIds.add(curaResidenceLocation.getPartOf().getId().getIdPart());
    }

    for (CuraDaycareCenterLocation curaDaycareCenterLocation : daycareCenterLocations.values()) {
      unitIds.add(curaDaycareCenterLocation.getPartOf().getId().getIdPart());
    }

    // Respite care stays name their unit directly, so no intermediate location is needed for them.
    for (CuraHousingStay respiteCareHoussingStay : respiteCareStays) {
      unitIds.add(respiteCareHoussingStay.getRespiteCareUnit().getId().getIdPart());
    }

    return FHIRResourceHelper.mapByIdPart(
      housingUnitLocationService.getHousingUnitsByReference(unitIds));
  }

  private Map<String, CuraDaycareCenterLocation> loadDayCareCenters(
    List<CuraHousingStay> daycareStays)
    throws ServiceException {
    List<Reference<CuraDaycareCenterLocation>> daycareCenterRefs = new ArrayList<>();
    for (CuraHousingStay curaHousingStay : daycareStays) {
      if (!curaHousingStay.getDaycareCenter().isEmpty()) {
        daycareCenterRefs.add(curaHousingStay.getDaycareCenter());
      }
    }
    return FHIRResourceHelper.mapByIdPart(
      daycareCenterLocationService.getDaycareCenters(daycareCenterRefs));
  }

  private Map<String, CuraResidenceLocation> loadResidences(
    List<CuraHousingStay> residenceStays, List<CuraHousingStay> respiteCareStays)
    throws ServiceException {
    List<Reference<CuraResidenceLocation>> residenceRefs = new ArrayList<>();
    // Residence stays without a residence reference are skipped here. Such stays still appear in
    // the stay list but get no residence entry in the map.
    for (CuraHousingStay curaHousingStay : residenceStays) {
      if (!curaHousingStay.getResidence().isEmpty()) {
        residenceRefs.add(curaHousingStay.getResidence());
      }
    }

    // Respite care stays also contribute their residence, so loadUnits later adds that residence's
    // parent unit alongside the respite care unit itself.
    for (CuraHousingStay curaHousingStay : respiteCareStays) {
      if (!curaHousingStay.getResidence().isEmpty()) {
        residenceRefs.add(curaHousingStay.getResidence());
      }
    }

    return FHIRResourceHelper.mapByIdPart(
      housingResidenceLocationService.getResidences(residenceRefs));
  }
}
