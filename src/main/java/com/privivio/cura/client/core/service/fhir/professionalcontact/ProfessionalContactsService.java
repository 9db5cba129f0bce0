/*
 * Reads and rewrites the professional contacts stored on a citizen resource, and supplies the
 * choices for a contact's association. Each save or removal reads the citizen again through the
 * FHIR wrapper, replaces its whole contact list and writes the citizen back through
 * CitizenService, so every change rewrites the full citizen. Lookups go through CitizenService and
 * are turned into DTOs by ProfessionalContactDTOMapper.
 */
package com.privivio.cura.client.core.service.fhir.professionalcontact;

import ca.uhn.fhir.model.dstu2.composite.CodingDt;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.professionalcontact.ProfessionalContactDTO;
import com.privivio.cura.client.core.domain.professionalcontact.ProfessionalContactDTOMapper;
import com.privivio.cura.client.core.domain.professionalcontact.ProfessionalContactParentDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.services.api.realvaluesets.CitizenContactAssociationType;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class ProfessionalContactsService {
  /**
   * Resource key whose localized text labels the last, free-text entry in the association list.
   */
  private static final String OTHER_ASSOCIATION_ID = "other_association_text";
  
  private final FhirServiceWrapper fhirServiceWrapper;
  private final CitizenService citizenService;
  private final ValueSetService valueSetService;
  private final ResourceManager resourceManager;
  
  @Inject
  public ProfessionalContactsService(FhirServiceWrapper fhirServiceWrapper, CitizenService citizenService, ValueSetService valueSetService, ResourceManager resourceManager) {
    this.fhirServiceWrapper = fhirServiceWrapper;
    this.citizenService = citizenService;
    this.valueSetService = valueSetService;
    this.resourceManager = resourceManager;
  }

  /**
   * Builds the new contact list from the given DTOs together with the citizen's current contacts,
   * so the mapper can match them against what is stored. It then writes the whole citizen back.
   */
  public void saveProfessionalContactsForCitizen(FHIRId citizenId, List<ProfessionalContactDTO> professionalContacts) throws ServiceException {
    CuraCitizen citizenFromDB = this.fhirServiceWrapper.vReadWithId(CuraCitizen.class, citizenId.getIdDt());
    citizenFromDB.setContacts(ProfessionalContactDTOMapper.fromDTOs(professionalContacts, citizenFromDB.getContacts()));
    this.citizenService.updateCitizen(citizenFromDB);
  }

  public void saveProfessionalContactForCitizen(FHIRId citizenId, ProfessionalContactDTO professionalContact) throws ServiceException {
    saveProfessionalContactsForCitizen(citizenId, Collections.singletonList(professionalContact));
  }
  
  public ProfessionalContactParentDTO findProfessionalContacts(FHIRId citizenId) throws ServiceException {
    CuraCitizen citizen = this.citizenService.findCitizenById(citizenId.getIdDt());
    return ProfessionalContactDTOMapper.toParentDTO(citizen);
  }
  /**
   * Filters the citizen's contacts down to those whose contactId equals the given one, and passes
   * that list to Iterables.getOnlyElement to pick the match.
   */
  public ProfessionalContactDTO findProfessionalContact(FHIRId citizenId, String contactId) throws ServiceException {
    return Iterables.getOnlyElement(findProfessionalContacts(citizenId).professionalContacts.stream().filter((ProfessionalContactDTO dto) ->
      dto.contactId.equals(contactId)).collect(Collectors.toList()));
  } 
  
  /**
   * Keeps every stored contact whose element-specific id differs from contactId. If none matches,
   * the list is written back unchanged and the citizen is still updated.
   */
  public void removeProfessionalContactFromCitizen(FHIRId citizenId, String contactId) throws ServiceException {
    CuraCitizen citizenFromDB = this.fhirServiceWrapper.vReadWithId(CuraCitizen.class, citizenId.getIdDt());
    citizenFromDB.setContacts(   
      citizenFromDB.getContacts().stream()
        .filter(contact -> !contact.getElementSpecificId().equals(contactId))
          .collect(Collectors.toList()));
    this.citizenService.updateCitizen(citizenFromDB);
  }
  
  /**
   * Returns a list shaped for a picker: first a null entry for no association, then the value
   * set's codings, then one extra code that carries only the localized other text. With three
   * codings the list has five entries, with null at index 0 and the other entry at index 4.
   */
  public List<CodeDTO<?>> getPossibleAssociations() throws ServiceException {
    ValueSet associationValueSet = valueSetService.getValueSetByDefinition(CitizenContactAssociationType.class);
    
    List<CodeDTO<?>> associations = new ArrayList<>();
    associations.add(null);/* Blank code */
    associations.addAll(CodeDTO.mapDTOs(associationValueSet.getCodings()));
    associations.add(CodeDTO.mapDTO(new CodingDt().setDisplay(this.resourceManager.getResource(OTHER_ASSOCIATION_ID))));

    return associations;
  }
}
