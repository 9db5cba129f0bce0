/*
 * Reads, creates, updates and expires related-person resources linked to a citizen, converting
 * between FHIR resources and RelatedPersonDTO through RelatedPersonDTOMapper. Removal ends the
 * person's period a minute in the past and clears the primary flag instead of deleting the
 * resource. Citizen lookups return only people whose period end lies in the future or is absent,
 * so expired people drop out of them.
 */
package com.privivio.cura.client.core.service.fhir.relatedperson;

import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.rest.gclient.ICriterion;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.relatedpersons.RelatedPersonDTO;
import com.privivio.cura.client.core.domain.relatedpersons.RelatedPersonDTOMapper;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraRelatedPerson;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class RelatedPersonsService {

  private FhirServiceWrapper fhirServiceWrapper;

  @Inject
  public RelatedPersonsService(FhirServiceWrapper fhirServiceWrapper) {
    this.fhirServiceWrapper = fhirServiceWrapper;
  }

  public RelatedPersonDTO getRelatedPerson(FHIRId id) throws ServiceException {
    return RelatedPersonDTOMapper.toDTO(this.fhirServiceWrapper.readWithId(CuraRelatedPerson.class, id.getIdDt()));
  }

  /**
   * Creates the resource when the DTO has no id and updates it otherwise. After saving, it reads
   * the resource back by the returned id, so the caller gets the stored state rather than the DTO
   * it passed in.
   */
  public RelatedPersonDTO save(RelatedPersonDTO relatedPersonDTO) throws ServiceException {
    CuraRelatedPerson oldResource = null;
    if (relatedPersonDTO.id != null) {
      // oldResource is only needed for updates.
      oldResource = fhirServiceWrapper.vReadWithId(CuraRelatedPerson.class, relatedPersonDTO.id.getIdDt());
    }
    CuraRelatedPerson resourceToSave = RelatedPersonDTOMapper.fromDTO(relatedPersonDTO, oldResource);

    if (oldResource == null) {
      initializePeriodForNewRelatedPerson(resourceToSave);
    }

    IdDt idDt = (IdDt) fhirServiceWrapper.saveResource(resourceToSave).getId();
    CuraRelatedPerson savedRelatedPerson = this.fhirServiceWrapper.readWithId(CuraRelatedPerson.class, idDt);
    return RelatedPersonDTOMapper.toDTO(savedRelatedPerson);
  }

  /**
   * Opens the period at the current minute and leaves it open until DateUtil.maxDate(), which
   * keeps the person inside the future period-end search.
   */
  private void initializePeriodForNewRelatedPerson(CuraRelatedPerson resourceToSave) {
    Date createMinuteAlignedDate = DateUtil.createMinuteAlignedDate(new Date());
    resourceToSave.getPeriod().setStart(createMinuteAlignedDate);
    resourceToSave.getPeriod().setEnd(DateUtil.maxDate());
  }

  /**
   * Writes both related persons in a single transaction bundle call. Either person may be new, but
   * only the second one gets a default period when it has no id.
   */
  public void saveWithPreviousPrimary(RelatedPersonDTO previousRelatedPerson, RelatedPersonDTO relatedPerson) throws ServiceException {
    CuraRelatedPerson previousResource = (previousRelatedPerson.id != null ? fhirServiceWrapper.vReadWithId(CuraRelatedPerson.class, previousRelatedPerson.id.getIdDt()) : null);
    CuraRelatedPerson newResource = (relatedPerson.id != null ? fhirServiceWrapper.vReadWithId(CuraRelatedPerson.class, relatedPerson.id.getIdDt()) : null);
    CuraRelatedPerson resourceToSave = RelatedPersonDTOMapper.fromDTO(relatedPerson, newResource);

    if (newResource == null) {
      initializePeriodForNewRelatedPerson(resourceToSave);
    }

    CuraRelatedPerson previousResourceToSave = RelatedPersonDTOMapper.fromDTO(previousRelatedPerson, previousResource);

    fhirServiceWrapper.saveResourceBundleInTransaction(previousResourceToSave, resourceToSave);

  }

  /**
   * Runs two searches and concatenates the results: people whose period end is later than now at
   * second precision, and people with no period end. No resource can match both criteria, so
   * nobody is listed twice.
   */
  public List<CuraRelatedPerson> findCuraRelatedPersonsByCitizenId(IdDt citizenId) throws ServiceException {
    List<CuraRelatedPerson> relatedPersons;
    //First, get valid, unexpired relatedPersons.
    relatedPersons = this.fhirServiceWrapper.searchForType(CuraRelatedPerson.class, Arrays.asList(new ICriterion[]{CuraRelatedPerson.PATIENT.hasId(citizenId), CuraRelatedPerson.PERIOD_END.after().second(new Date())}));
    //Then get relatedPersons with missing expiration period.
    relatedPersons.addAll(this.fhirServiceWrapper.searchForType(CuraRelatedPerson.class, Arrays.asList(new ICriterion[]{CuraRelatedPerson.PATIENT.hasId(citizenId), CuraRelatedPerson.PERIOD_END.isMissing(true)})));
    return relatedPersons;
  }


  /**
   * Takes the first maximumNumberOfRelatedPersons entries from the sorted DTO list and turns their
   * ids into references. With five people, one of them primary, and a maximum of two, the result
   * is the primary person followed by the alphabetically first of the rest.
   */
  public List<Reference<CuraRelatedPerson>> findMainRelatedPersonsReferencesByCitizenId(IdDt citizenId, int maximumNumberOfRelatedPersons) throws ServiceException {
    List<CuraRelatedPerson> relatedPersons = new ArrayList<>(0);
    List<RelatedPersonDTO> findRelatedPersons = findRelatedPersonsByCitizenId(new FHIRId(citizenId));
    if (findRelatedPersons.size() > 0){
      if (findRelatedPersons.size() > maximumNumberOfRelatedPersons) {
        findRelatedPersons = findRelatedPersons.subList(0, maximumNumberOfRelatedPersons);
      }
      List<Reference<CuraRelatedPerson>> relatedPersonReferences = findRelatedPersons.stream().map((relatedPersonDTO) -> relatedPersonDTO.id.getReference(CuraRelatedPerson.class)).collect(Collectors.toList());
      return relatedPersonReferences;
    } else {
      return new ArrayList<Reference<CuraRelatedPerson>>();
    }
 
  }

  /**
   * A null CPR returns an empty list without querying the server; otherwise the identifier value
   * must match exactly.
   */
  public List<CuraRelatedPerson> findCuraRelatedPersonByCPR(String cpr) throws ServiceException {
    if (cpr != null) {
      return this.fhirServiceWrapper.searchForType(CuraRelatedPerson.class, CuraRelatedPerson.IDENTIFIER.exactly().identifier(cpr));
    } else {
      return new ArrayList<>();
    }
  }

  private CuraRelatedPerson findCuraRelatedPersonById(IdDt idDt) throws ServiceException {
    return this.fhirServiceWrapper.readWithId(CuraRelatedPerson.class, idDt);
  }

  public RelatedPersonDTO findRelatedPersonById(FHIRId id) throws ServiceException {
    return RelatedPersonDTOMapper.toDTO(findCuraRelatedPersonById(id.getIdDt()));
  }

  /**
   * Looks up many people in one search and keys the results by id part. Ids with no match are
   * simply absent from the map, and an empty input returns an immutable empty map without a server
   * call.
   */
  public Map<String, CuraRelatedPerson> findRelatedPersonByIdParts(Collection<String> idParts) throws ServiceException {
    if(idParts.isEmpty()) {
      return Collections.emptyMap();
    }
    
    List<CuraRelatedPerson> relatedPersons = fhirServiceWrapper.searchForType(CuraRelatedPerson.class, CuraRelatedPerson.RES_ID.matches().values(new ArrayList<>(idParts)));
    
    // Collectors.toMap throws IllegalStateException if two results share an id part.
    return relatedPersons.stream().collect(Collectors.toMap(person -> person.getId().getIdPart(), Function.identity()));
  }

  public List<RelatedPersonDTO> findRelatedPersonsByCitizenId(FHIRId id) throws ServiceException {
    List<CuraRelatedPerson> relatedPersonsByCitizenId = findCuraRelatedPersonsByCitizenId(id.getIdDt());
    // Sorted after mapping, so callers such as findMainRelatedPersonsReferencesByCitizenId receive
    // primary people first.
    return RelatedPersonDTOMapper.toDTOs(relatedPersonsByCitizenId).stream().sorted(new RelatedPersonComparator()).collect(Collectors.toList());
  }

  /**
   * Marks the person as expired and saves the full resource back instead of deleting it, so the
   * person no longer appears in the citizen searches.
   */
  public void deleteRelatedPerson(FHIRId relatedPersonId) throws ServiceException {
    CuraRelatedPerson relatedPersonToExpire = findCuraRelatedPersonById(relatedPersonId.getIdDt());
    expireTheRelatedPerson(relatedPersonToExpire);
    this.fhirServiceWrapper.saveResource(relatedPersonToExpire);
  }

  private void expireTheRelatedPerson(CuraRelatedPerson curaRelatedPersonToExpire) {
    // Ending the period a minute before now keeps the end earlier than the current time, so the
    // later-than-now search excludes the person at once. For example, 10:15:42 becomes 10:14:42,
    // then 10:14:00 after alignment.
    Date now = new Date();
    Date minuteAlignedMinuteSinceNow = DateUtil.addMinutes(now, -1L); // Set the expiration period to one minute before now.
    minuteAlignedMinuteSinceNow = DateUtil.createMinuteAlignedDate(minuteAlignedMinuteSinceNow);// removing seconds and milliseconds.
    curaRelatedPersonToExpire.getPeriod().setEnd(minuteAlignedMinuteSinceNow);
    curaRelatedPersonToExpire.setPrimary(false); //Set to false so the related person is no longer considered primary.
  }

}
