/*
 * Creates, finds and deletes linkages that tie a historical citizen record to a source record,
 * using FhirServiceWrapper for reads, searches, saves and deletes. Creating and deleting first
 * need the JournalDeleterRole permission. A "valid" record for a citizen is a linkage where that
 * citizen is the historical side; "invalid" records are linkages found through the citizen's
 * source reference. Results are mapped to DTOs through CitizenLinkageMapper, with extra reads for
 * the citizen on the other side.
 */
package com.privivio.cura.client.core.domain.citizenlinkage;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizenLinkage;
import com.privivio.cura.services.api.resources.wrapper.common.CuraLinkageResource;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.LinkageTypeValueSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class CitizenLinkageService {

  private final FhirServiceWrapper fhirServiceWrapper;
  private final UserAuthorizer userAuthorizer;

  @Inject
  public CitizenLinkageService(FhirServiceWrapper fhirServiceWrapper, UserAuthorizer userAuthorizer) {
    this.fhirServiceWrapper = fhirServiceWrapper;
    this.userAuthorizer = userAuthorizer;
  }

  /**
   * Order matters: the permission check and validation run before any citizen is read or any
   * linkage is saved.
   */
  public CitizenLinkageDTO createCitizenLink(String sourceCitizenId, String historicalCitizenId) throws ServiceException {
    userAuthorizer.checkPermission(CuraPermissions.JournalDeleterRole);

    checkValidCPRLink(sourceCitizenId, historicalCitizenId);

    CuraCitizen sourceCitizen = fhirServiceWrapper.readWithId(CuraCitizen.class, new IdDt(sourceCitizenId));
    CuraCitizen historicalCitizen = fhirServiceWrapper.readWithId(CuraCitizen.class, new IdDt(historicalCitizenId));

    // A missing citizen on either side ends in a ServiceException and nothing is saved.
    if(sourceCitizen != null && historicalCitizen != null){
      CuraCitizenLinkage createdCitizenLink = createCPRLinkageResource(sourceCitizen, historicalCitizen);
      fhirServiceWrapper.saveResource(createdCitizenLink);
      return CitizenLinkageMapper.map(createdCitizenLink, sourceCitizen, historicalCitizen);
    }

    throw new ServiceException("Could not find associated Citizen records.");
  }

  /**
   * Returns null when no linkage names this citizen as historical.
   */
  public CitizenLinkageDTO findValidRecordForCitizen(String citizenId) throws ServiceException {
    CuraCitizen citizen = fhirServiceWrapper.readWithId(CuraCitizen.class, new IdDt("Patient",citizenId));
    return getCitizenLinkageDTO(citizen, findValidFhirRecordForCitizen(citizen));
  }

  public List<CitizenLinkageDTO> findInvalidRecordsForCitizen(String citizenId) throws ServiceException {
    CuraCitizen citizen = fhirServiceWrapper.readWithId(CuraCitizen.class, new IdDt("Patient",citizenId));
    List<CitizenLinkageDTO> citizenLinkageDTOS = new ArrayList<>();

    // Searches for linkages with a SOURCE entry that reference this citizen, then narrows them in
    // findInvalidRecordsForCitizenLinkage.
    List<CuraCitizenLinkage> links = fhirServiceWrapper.searchForType(CuraCitizenLinkage.class,
            CuraCitizenLinkage.LINKAGERESOURCE_TYPE.matches().value(LinkageTypeValueSet.SOURCE.getCode()),
            CuraCitizenLinkage.LINKAGERESOURCE_REFERENCE.hasId(new IdDt("Patient",citizenId))
    );
    return findInvalidRecordsForCitizenLinkage(links, citizen);
  }

  /**
   * Keeps the links whose historical side is another citizen, reads all those historical citizens
   * in one batch, and maps one DTO per historical entry.
   */
  public List<CitizenLinkageDTO> findInvalidRecordsForCitizenLinkage(List<CuraCitizenLinkage> links, CuraCitizen citizen) throws ServiceException {
    List<CuraCitizenLinkage> linksWhereCitizenIsAsHistorical = historicalLinksForCitizen(citizen, links);

    List<IdDt> historicalIds = new ArrayList<>();
    for(CuraCitizenLinkage link : linksWhereCitizenIsAsHistorical){
      for(CuraLinkageResource linkageResource : link.getLinkageResources()){
        if(linkageResource.getType().equals(LinkageTypeValueSet.HISTORICAL)){
          // Versionless ids are used so that the batch read fetches the current version of each
          // citizen.
          historicalIds.add(linkageResource.getCitizen().getId().toVersionless());
        }
      }
    }

    // The map is keyed by id part to match the lookup in getCitizenLinkageDTOS; Collectors.toMap
    // throws IllegalStateException if two returned citizens share an id part.
    Map<String, CuraCitizen> historicalCitizenMap = fhirServiceWrapper.readWithIds(CuraCitizen.class, historicalIds).stream().collect(Collectors.toMap(curaCitizen -> curaCitizen.getId().getIdPart(), curaCitizen -> curaCitizen));

    //DTO creation
    List<CitizenLinkageDTO> citizenLinkageDTOS = new ArrayList<>();
    return getCitizenLinkageDTOS(linksWhereCitizenIsAsHistorical, citizen, historicalCitizenMap, citizenLinkageDTOS);
  }

  /**
   * Does the same as findValidRecordForCitizen but filters the caller's cached links instead of
   * searching, and takes the citizen from the reference's resource.
   */
  public CitizenLinkageDTO findValidRecordForCitizenLinkage(List<CuraCitizenLinkage> cachedLinks, Reference<CuraCitizen> citizenReference) throws ServiceException {
    CuraCitizen citizen = citizenReference.getResource(CuraCitizen.class);
    CuraCitizenLinkage citizenLinkage = findValidFhirRecordForCitizen(cachedLinks, citizen);
    return getCitizenLinkageDTO(citizen, citizenLinkage);
  }

  /**
   * Reads the source citizen from the first SOURCE entry; the given citizen fills the historical
   * side of the DTO.
   */
  private CitizenLinkageDTO getCitizenLinkageDTO(CuraCitizen citizen, CuraCitizenLinkage validRecordForCitizen) throws ServiceException {
    CuraCitizen sourceCitizen = null;

    if(validRecordForCitizen == null){
      return null;
    }

    for(CuraLinkageResource resource: validRecordForCitizen.getLinkageResources()){
      if(resource.getType() == LinkageTypeValueSet.SOURCE){
        sourceCitizen = fhirServiceWrapper.readWithId(CuraCitizen.class, resource.getCitizen().getId().toVersionless());
        break;
      }
    }

    CitizenLinkageDTO citizenLinkageDTO = CitizenLinkageMapper.map(validRecordForCitizen, sourceCitizen,
            citizen);

    return citizenLinkageDTO;
  }

  /**
   * Appends to the given list and returns it; a historical id missing from the map gives the
   * mapper a null historical citizen.
   */
  private List<CitizenLinkageDTO> getCitizenLinkageDTOS(List<CuraCitizenLinkage> linksWhereCitizenIsAsHistorical, CuraCitizen citizen, Map<String, CuraCitizen> historicalCitizenMap, List<CitizenLinkageDTO> citizenLinkageDTOS) {
    for(CuraCitizenLinkage link : linksWhereCitizenIsAsHistorical){
      for(CuraLinkageResource linkageResource : link.getLinkageResources()){
        if(linkageResource.getType() == LinkageTypeValueSet.HISTORICAL){
          citizenLinkageDTOS.add(CitizenLinkageMapper.map(link, citizen, historicalCitizenMap.get(linkageResource.getCitizen().getId().getIdPart())));
        }
      }
    }
    return citizenLinkageDTOS;
  }

  /**
   * Reads the linkage by id part only, then deletes it, after the permission check.
   */
  public void deleteLink(FHIRId fhirId) throws ServiceException {
    userAuthorizer.checkPermission(CuraPermissions.JournalDeleterRole);

    CuraCitizenLinkage resource = fhirServiceWrapper.readWithId(CuraCitizenLinkage.class, new IdDt(fhirId.getIdPart()));
    fhirServiceWrapper.deleteResource(resource);
  }

  /**
   * Searches for linkages where a HISTORICAL entry references this citizen, then returns the first
   * one whose source is another citizen.
   */
  private CuraCitizenLinkage findValidFhirRecordForCitizen(CuraCitizen citizen) throws ServiceException {
    List<CuraCitizenLinkage> links = fhirServiceWrapper.searchForType(CuraCitizenLinkage.class,
            CuraCitizenLinkage.LINKAGERESOURCE_TYPE.matches().value(LinkageTypeValueSet.HISTORICAL.getCode()),
            CuraCitizenLinkage.LINKAGERESOURCE_REFERENCE.hasId(new IdDt("Patient",citizen.getId().getIdPart()))
    );

    return this.sourceLinkForCitizen(citizen, links);
  }

  /**
   * Keeps the cached links with a HISTORICAL entry whose id part equals the citizen's id part,
   * e.g. "123" for both "Patient/123" and a bare "123".
   */
  private CuraCitizenLinkage findValidFhirRecordForCitizen(List<CuraCitizenLinkage> links, CuraCitizen citizen) {
    List<CuraCitizenLinkage> newLinks = links.stream().filter(link -> link.getLinkageResources().stream().anyMatch((resource)-> resource.getType() == LinkageTypeValueSet.HISTORICAL && resource.getCitizen().getId().getIdPart().equals(citizen.getId().getIdPart()))).collect(Collectors.toList());
    return sourceLinkForCitizen(citizen, newLinks);
  }

  /**
   * Throws CitizenLinkageInvalidException if the historical citizen is already historical in any
   * linkage, or if both ids are the same.
   */
  private void checkValidCPRLink(String sourceCitizenId, String historicalCitizenId) throws ServiceException, CitizenLinkageInvalidException {
    //check that the citizen given as historical does not exist already in a historical link.
    List<CuraCitizenLinkage> links = fhirServiceWrapper.searchForType(CuraCitizenLinkage.class,
            CuraCitizenLinkage.LINKAGERESOURCE_TYPE.matches().value(LinkageTypeValueSet.HISTORICAL.getCode()),
            CuraCitizenLinkage.LINKAGERESOURCE_REFERENCE.hasId(new IdDt(historicalCitizenId))
      );

    // The search results are checked again by id part, so only an entry that is both HISTORICAL
    // and this citizen counts as a conflict.
    String historicalIdPart = new IdDt(historicalCitizenId).getIdPart();
    if(links.stream().anyMatch(link -> link.getLinkageResources().stream().anyMatch(resource -> resource.getType() == LinkageTypeValueSet.HISTORICAL && resource.getCitizen().getId().getIdPart().equals(historicalIdPart)))){
      throw new CitizenLinkageInvalidException("The historical CPR: " + historicalCitizenId + " is already part of a relation where it is marked as 'historical' side.");
    }

    // This compares the raw id strings ignoring case, so "Patient/1" and "1" are not treated as
    // the same.
    if(historicalCitizenId.equalsIgnoreCase(sourceCitizenId)){
      throw new CitizenLinkageInvalidException("The source CPR and historical CPR cannot be the same.");
    }

  }

  /**
   * Builds an unsaved linkage with two entries, the source first and the historical second.
   */
  private CuraCitizenLinkage createCPRLinkageResource(CuraCitizen sourceCitizen, CuraCitizen historicalCitizen) {
    CuraCitizenLinkage linkageResource = new CuraCitizenLinkage();

    CuraLinkageResource sourceLink = new CuraLinkageResource();
    sourceLink.setCitizen(sourceCitizen.getReference());
    sourceLink.setType(LinkageTypeValueSet.SOURCE);

    CuraLinkageResource historicalLink = new CuraLinkageResource();
    historicalLink.setCitizen(historicalCitizen.getReference());
    historicalLink.setType(LinkageTypeValueSet.HISTORICAL);

    linkageResource.addLinkageResource(sourceLink);
    linkageResource.addLinkageResource(historicalLink);

    return linkageResource;
  }

  //Returns the corresponding source for historical link of a given citizen.
  private CuraCitizenLinkage sourceLinkForCitizen(CuraCitizen citizen, List<CuraCitizenLinkage> links){
    // Returns the first link that has a SOURCE entry naming a citizen other than the given one, or
    // null if there is none.
    for(CuraCitizenLinkage link: links){
      for(CuraLinkageResource resource : link.getLinkageResources()){
        if(resource.getType() == LinkageTypeValueSet.SOURCE && !resource.getCitizen().equals(citizen.getReference())){
          return link;
        }
      }
    }
    return null;
  }

  /**
   * A link is added once for each matching HISTORICAL entry, so a link with two such entries
   * appears twice.
   */
  private List<CuraCitizenLinkage> historicalLinksForCitizen(CuraCitizen citizen, List<CuraCitizenLinkage> links){
    List<CuraCitizenLinkage> curaCitizenLinkage = new ArrayList<>();
    for(CuraCitizenLinkage link: links){
      for(CuraLinkageResource resource : link.getLinkageResources()){
        // Skips entries whose historical citizen is the given citizen, comparing whole references.
        if(resource.getType().equals(LinkageTypeValueSet.HISTORICAL) && !resource.getCitizen().equals(citizen.getReference())){
          curaCitizenLinkage.add(link);
        }
      }
    }
    return curaCitizenLinkage;
  }
}
