/*
 * Declares the service contract for citizen internal contacts, which tie a citizen to an
 * organization, a practitioner and a practitioner role. Callers work either with
 * CitizenInternalContact wrapper resources or with CitizenInternalContactDTO values. Contacts can
 * be looked up by citizen id, by responsibility, by the contact's own id, or in bulk for several
 * citizens. Every method declares ServiceException, so failures reach callers through that one
 * checked type.
 */
package com.privivio.cura.client.core.service.fhir.citizeninternalcontact;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.internalcontact.CitizenInternalContactDTO;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.util.MultiMap;
import com.privivio.cura.services.api.resources.wrapper.CitizenInternalContact;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.InternalContactResponsibilityEnum;

import java.util.List;
import java.util.Map;
import java.util.Optional;

public interface CitizenInternalContactService {

    /**
     * Takes references rather than loaded resources, and the Optional return lets an
     * implementation report that no contact was built without returning null.
     */
    Optional<CitizenInternalContact> buildInternalContactIfNotAlreadyExisting(Reference<CuraCitizen> curaCitizenRef, Reference<CuraOrganization> curaOrganization, Reference<CuraPractitioner> curaPractitioner, CuraPractitioner.PractitionerRole practitionerRole) throws ServiceException;

    Optional<CitizenInternalContact> getInternalContactIfExists(CitizenInternalContactDTO citizenInternalContactDTO) throws ServiceException;

    void deleteInternalContact(CitizenInternalContactDTO citizenInternalContactDTO) throws ServiceException;

    void deleteInternalContacts(List<CitizenInternalContactDTO> citizenInternalContactDTOs) throws ServiceException;

    void saveInternalContact(final CitizenInternalContactDTO citizenInternalContactDTO) throws ServiceException;

    boolean internalContactExists(IdDt citizenId, IdDt practitionerId) throws ServiceException;

    /**
     * Bulk lookup whose results are keyed by String rather than IdDt, unlike the MultiMap returned
     * by the bulk responsibility lookup below.
     */
    Map<String, List<CitizenInternalContactDTO>> getInternalContactsByCitizen(List<CuraCitizen> citizens) throws ServiceException;

    List<CitizenInternalContactDTO> getInternalContactDtoWithResponsibility(IdDt patientId, InternalContactResponsibilityEnum responsibility) throws ServiceException;

    List<CitizenInternalContactDTO> getInternalContactDtos(IdDt patientId) throws ServiceException;

    List<CitizenInternalContactDTO> getInternalContactDtosOnline(IdDt patientId) throws ServiceException;

    List<CitizenInternalContact> getInternalContactWithResponsibility(IdDt patientId, InternalContactResponsibilityEnum responsibility) throws ServiceException;

    /**
     * Bulk counterpart of the single-citizen responsibility lookup above, applying one
     * responsibility value to every id in the list.
     */
    MultiMap<IdDt, CitizenInternalContact> getInternalContactWithResponsibilityByCitizens(List<IdDt> patientIds, InternalContactResponsibilityEnum responsibility) throws ServiceException;

    List<CitizenInternalContactDTO> getPrimaryInternalContactDtos(IdDt patientId) throws ServiceException;

    /**
     * Looks up by the contact's own id rather than a citizen id, so absence is part of the
     * signature through Optional.
     */
    Optional<CitizenInternalContactDTO> getInternalContactDtoById(IdDt internalId) throws ServiceException;

    List<CitizenInternalContact> getPrimaryInternalContacts(IdDt patientId) throws ServiceException;

    Map<String, List<CitizenInternalContactDTO>> getPrimaryInternalContactsByCitizens(List<CuraCitizen> curaCitizenList) throws ServiceException;

    /**
     * Works on plain String identifiers for both citizens and practitioners and returns Strings,
     * not resources or DTOs.
     */
    List<String> getInternalContactsForCitizensAndPractitioner(List<String> citizens, List<String> practitioners) throws ServiceException;
}
