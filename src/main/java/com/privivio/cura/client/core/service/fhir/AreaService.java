/*
 * Looks up, saves and deletes street segment resources through the FHIR wrapper, and builds a list
 * of municipality parts with their quarters from value sets and a concept map. The search methods
 * turn query values into FHIR search parameters and map the results into StreetSegmentDTO or
 * CodeDTO values. getAllPartsOfMunicipality walks the part-of-municipality value set and calls
 * getQuarters for each coding. Saving first converts every DTO to a resource, reading existing
 * ones by id, then writes them all in one transaction.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.domain.common.AddressDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.streetsegmentsetup.AreaDTO;
import com.privivio.cura.client.core.domain.streetsegmentsetup.StreetSegmentDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.service.fhir.model.address.AddressHelper;
import com.privivio.cura.services.api.conceptmaps.PartOfMunicipalityToQuarterMap;
import com.privivio.cura.services.api.realvaluesets.PartOfMunicipality;
import com.privivio.cura.services.api.realvaluesets.Quarter;
import com.privivio.cura.services.api.resources.wrapper.CuraConceptMap;
import com.privivio.cura.services.api.resources.wrapper.CuraStreetSegment;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAddress;
import com.privivio.cura.services.api.valuesets.HouseNumberDistributionValueSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

public class AreaService {


  private final FhirServiceWrapper fhirServiceWrapper;
  private final ConceptMapService conceptMapService;
  private final ValueSetService valueSetService;

  @Inject
  public AreaService(FhirServiceWrapper fhirServiceWrapper, ConceptMapService conceptMapService, ValueSetService valueSetService) {
    this.fhirServiceWrapper = fhirServiceWrapper;
    this.conceptMapService = conceptMapService;
    this.valueSetService = valueSetService;
  }

  /**
   * Get street segments matching both the given postal code and the given street name
   *
   * @param postalCode Exact
   * @param streetName beginning
   * @return street segments
   * @throws ServiceException
   */
  public List<StreetSegmentDTO> getStreetSegments(String postalCode, String streetName) throws ServiceException {
    // The postal code must match exactly, but the street name uses a matches search, so a partial
    // name can return several segments.
    List<CuraStreetSegment> streetSegments = fhirServiceWrapper.searchForType(CuraStreetSegment.class, CuraStreetSegment.ADDRESS_POSTALCODE.matchesExactly().value(postalCode), CuraStreetSegment.ADDRESS_LINE.matches().value(streetName));
    // Returns null, not an empty list, when nothing matches, so callers must check for null. The
    // quarter overload below returns an empty list instead.
    return (streetSegments.size() > 0) ? StreetSegmentDTO.mapDTO(streetSegments) : null;
  }

  /**
   * Follows the concept map from the part's code to its target codes and resolves each target in
   * the quarter value set. The result has one entry per mapping target, in concept-map order.
   */
  private List<Coding<Quarter>> getQuarters(Coding<PartOfMunicipality> partOfMunicipality) throws ServiceException {
    CuraConceptMap conceptMap = conceptMapService.getConceptMapByDefinition(PartOfMunicipalityToQuarterMap.class);
    List<CuraConceptMap.ElementTarget> list = ConceptMapHelper.getMappingValues(conceptMap, partOfMunicipality.getCode());
    ValueSet<Quarter> quarterValueSet = valueSetService.getValueSetByDefinition(Quarter.class);

    List<Coding<Quarter>> qurters = new ArrayList<>();
    for (CuraConceptMap.ElementTarget elementTarget : list) {
      qurters.add(quarterValueSet.findCodingByCode(elementTarget.getCode()));
    }
    return qurters;
  }

  public CodeDTO<Quarter> getQuarterFromAddress(AddressDTO address) throws ServiceException {
    String streetName = AddressHelper.getStreetName(address);
    // An address with no street name yields null before any search is made.
    if (streetName == null) {
      return null;
    }

    List<CuraStreetSegment> curaStreetSegements = fhirServiceWrapper.searchForType(CuraStreetSegment.class, CuraStreetSegment.ADDRESS_POSTALCODE.matchesExactly().value(address.postalCode),
            CuraStreetSegment.ADDRESS_LINE.matches().value(streetName),
            CuraStreetSegment.HOUSENUMBER.matchesExactly().value(AddressHelper.getHouseNumber(address))
    );
    // Only the first result is used. Null is returned when there is no match or that first match
    // has an empty quarter, even if a later match has a quarter.
    if (curaStreetSegements.isEmpty() || curaStreetSegements.get(0).getQuarter().isEmpty()) {
      return null;
    }
    return CodeDTO.mapDTO(curaStreetSegements.get(0).getQuarter());
  }


  /**
   * Gets all parts of municipality
   * @return partsOfMunicipality
   * @throws ServiceException
   */
  public List<AreaDTO> getAllPartsOfMunicipality() throws ServiceException {
    ValueSet<PartOfMunicipality> partOfMunicipalityValueSet = valueSetService.getValueSetByDefinition(PartOfMunicipality.class);
    List<Coding<PartOfMunicipality>> partOfMunicipalities = partOfMunicipalityValueSet.getCodings();

    List<AreaDTO> partsOfMuncipality = new ArrayList<>();
    // getQuarters runs once per coding, so the concept map and quarter value set are requested
    // from their services once for every part of the municipality.
    for (Coding<PartOfMunicipality> partOfMunicipality : partOfMunicipalities) {
      partsOfMuncipality.add(AreaDTO.mapDTO(partOfMunicipality,getQuarters(partOfMunicipality)));
    }
    return partsOfMuncipality;
  }


  /**
   * Get all street segments that has the given quarter code
   *
   * @param quarter
   * @return street segments
   * @throws ServiceException
   */
  public List<StreetSegmentDTO> getStreetSegments(CodeDTO<Quarter> quarter) throws ServiceException {
    List<StreetSegmentDTO> streetSegmentDTOList = new ArrayList<>();
    List<CuraStreetSegment> curaStreetSegments = fhirServiceWrapper.searchForType(
            CuraStreetSegment.class,
            CuraStreetSegment.QUARTER.exactly().code(quarter.code));

    for (CuraStreetSegment curaStreetSegment : curaStreetSegments) {
      streetSegmentDTOList.add(StreetSegmentDTO.mapDTO(curaStreetSegment));
    }
    // Sorts by streetName with String.compareTo, which is case-sensitive: "Zeta" sorts before
    // "alpha" because uppercase letters have lower code points. The list is empty, not null, when
    // no segment has the quarter.
    Collections.sort(streetSegmentDTOList, new Comparator<StreetSegmentDTO>() {
      @Override
      public int compare(StreetSegmentDTO o1, StreetSegmentDTO o2) {
        return o1.streetName.compareTo(o2.streetName);
      }
    });

    return streetSegmentDTOList;
  }

  /**
   * When the DTO has an id, the stored resource is read and its fields are overwritten; otherwise
   * a new resource is started. In both cases the address is replaced by a new one holding only the
   * postal code, street name, street code and municipality code.
   */
  private CuraStreetSegment getCuraStreetSegment(StreetSegmentDTO streetSegmentDTO) throws ServiceException {
    CuraStreetSegment curaStreetSegment;
    if (streetSegmentDTO.id != null) {
      curaStreetSegment = fhirServiceWrapper.readWithId(CuraStreetSegment.class, streetSegmentDTO.id.getIdDt());
    } else {
      curaStreetSegment = new CuraStreetSegment();
    }
    CuraAddress address = new CuraAddress();
    address.setPostalCode(streetSegmentDTO.postalCode);
    address.setLine(streetSegmentDTO.streetName);
    address.setStreetCode(CodeDTO.mapCodingOrNull(streetSegmentDTO.streetCode));
    address.setMunicipalityCode(CodeDTO.mapCodingOrNull(streetSegmentDTO.municipalityCode));
    curaStreetSegment.setAddress(address);

    // getCoding is called on quarter and partOfMunicipality, so both must be set on the DTO.
    curaStreetSegment.setQuarter(streetSegmentDTO.quarter.getCoding());
    curaStreetSegment.setPartOfMunicipality(streetSegmentDTO.partOfMunicipality.getCoding());
    curaStreetSegment.setHouseNumbers(streetSegmentDTO.houseNumbers);
    curaStreetSegment.setHouseNumberDistrubution(CodeDTO.toEnum(HouseNumberDistributionValueSet.class, streetSegmentDTO.houseNumberDistribution));

    return curaStreetSegment;
  }


  /**
   * All DTOs are converted before anything is written, so reads for existing ids happen first. The
   * whole list is then saved as one transaction bundle.
   */
  public List<StreetSegmentDTO> saveStreetSegments(List<StreetSegmentDTO> streetSegments) throws ServiceException {
    List<CuraStreetSegment> curaStreetSegments = new ArrayList<>();
    for (StreetSegmentDTO streetSegmentDTO : streetSegments) {
      curaStreetSegments.add(getCuraStreetSegment(streetSegmentDTO));
    }
    fhirServiceWrapper.saveResourceBundleInTransaction(curaStreetSegments);
    List<StreetSegmentDTO> savedStreetSegments = new ArrayList<>();
    // The returned DTOs are mapped from the same resource objects that were passed to the save, in
    // input order.
    for (CuraStreetSegment curaStreetSegment : curaStreetSegments) {
      savedStreetSegments.add(StreetSegmentDTO.mapDTO(curaStreetSegment));
    }
    return savedStreetSegments;
  }

  public void deleteStreetSegment(FHIRId streetSegmentId) throws ServiceException {
    // The resource is read by id first, and that read object is what deleteResource receives.
    CuraStreetSegment curaStreetSegment = fhirServiceWrapper.readWithId(CuraStreetSegment.class, streetSegmentId.getIdDt());
    fhirServiceWrapper.deleteResource(curaStreetSegment);
  }
}
