/*
 * Converts request orders between the CuraRequestOrder wrapper and the editable
 * RequestOrderEditDTO, in both directions. The one-argument map builds a fresh DTO, copying plain
 * values and turning each reference whose resource is loaded into a ReferenceDTO. The two-argument
 * map writes the DTO back onto the order it is given and returns that same order. The two
 * directions do not mirror each other: reading fills id and citizenId but leaves activities
 * untouched, while writing sets activities and the case but never the id or the citizen.
 */
package com.privivio.cura.client.core.domain.requestorder;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.ReferenceDTO;
import com.privivio.cura.client.core.dto.DTOMapper;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraRequestOrder;

/**
 * The first type parameter is the DTO side and the second is the wrapped resource, matching the
 * two map overloads below.
 */
public class RequestOrderEditMapper extends DTOMapper<RequestOrderEditDTO, CuraRequestOrder> {
    @Override
    public RequestOrderEditDTO map(CuraRequestOrder requestOrder) {
        RequestOrderEditDTO requestOrderEditDTO = new RequestOrderEditDTO();

        requestOrderEditDTO.id = new FHIRId((requestOrder.getId()));
        // Unlike the optional references below, citizen and case are read without a resource
        // check, so only their ids reach the DTO.
        requestOrderEditDTO.citizenId = new FHIRId(requestOrder.getCitizen().getId());
        requestOrderEditDTO.caseId = new FHIRId(requestOrder.getCase().getId());
        // A ReferenceDTO is built only when the supplier resource is loaded; otherwise provider
        // stays null. The cast expects an organization, so any other resource type throws
        // ClassCastException. Later in this method, responsibleOrganization and
        // responsibleForFollowup use the same id-plus-name pattern.
        if (requestOrder.getSupplier().getResource() != null) {
            CuraOrganization organization = (CuraOrganization) requestOrder.getSupplier().getResource();
            requestOrderEditDTO.provider = new ReferenceDTO(new FHIRId(organization.getId()), organization.getName());
        }
        requestOrderEditDTO.orderingDate = requestOrder.getOrderingDate();
        requestOrderEditDTO.description = requestOrder.getDescription();
        requestOrderEditDTO.agreements = requestOrder.getAgreements();
        requestOrderEditDTO.authorityCoordination = requestOrder.getAuthorityCoordination();
        requestOrderEditDTO.providerCoordination = requestOrder.getProviderCoordination();
        requestOrderEditDTO.status = requestOrder.getStatus();
        requestOrderEditDTO.withLetter = requestOrder.getWithLetter();
        requestOrderEditDTO.startDate = requestOrder.getStartDate();
        requestOrderEditDTO.endDate = requestOrder.getEndDate();
        if (requestOrder.getResponsibleOrganization().getResource() != null) {
            CuraOrganization organization = (CuraOrganization) requestOrder.getResponsibleOrganization().getResource();
            requestOrderEditDTO.responsibleOrganization = new ReferenceDTO(new FHIRId(organization.getId()), organization.getName());
        }
        // This reference and the two coordination references use the ReferenceDTO constructor that
        // takes the reference itself, instead of the id-plus-name form used for organizations.
        if (requestOrder.getResponsibleCaseWorker().getResource() != null) {
            requestOrderEditDTO.responsibleCaseWorker = new ReferenceDTO(requestOrder.getResponsibleCaseWorker());
        }
        requestOrderEditDTO.citizenContacts = requestOrder.getCitizenContacts();
        requestOrderEditDTO.citizenSpecialInformation = requestOrder.getCitizenSpecialInformation();
        requestOrderEditDTO.attachedDocumentsDescription = requestOrder.getAttachedDocumentsDescription();
        if (requestOrder.getMunicipalResponsibleForCoordination().getResource() != null) {
            requestOrderEditDTO.municipalResponsibleForCoordination = new ReferenceDTO(requestOrder.getMunicipalResponsibleForCoordination());
        }

        requestOrderEditDTO.otherActivities = requestOrder.getOtherActivities();

        // getIsCoordinationRequired may return null. The null check turns that into false instead
        // of failing on unboxing, so null gives false and TRUE gives true.
        requestOrderEditDTO.isCoordinationRequired = requestOrder.getIsCoordinationRequired() != null && requestOrder.getIsCoordinationRequired();
        if (requestOrder.getResponsibleForCoordination().getResource() != null) {
            requestOrderEditDTO.responsibleForCoordination = new ReferenceDTO(requestOrder.getResponsibleForCoordination());
        }
        requestOrderEditDTO.agreementsForActivity = requestOrder.getAgreementsForActivity();
        requestOrderEditDTO.frequencyOfFollowup = requestOrder.getFrequencyOfFollowup();
        if (requestOrder.getResponsibleForFollowup().getResource() != null) {
            CuraOrganization organization = (CuraOrganization) requestOrder.getResponsibleForFollowup().getResource();
            requestOrderEditDTO.responsibleForFollowup = new ReferenceDTO(new FHIRId(organization.getId()), organization.getName());
        }
        requestOrderEditDTO.notesForFollowup = requestOrder.getNotesForFollowup();

        return requestOrderEditDTO;
    }

    @Override
    public CuraRequestOrder map(RequestOrderEditDTO requestOrderEditDTO, CuraRequestOrder requestOrder) {
        requestOrder.setDescription(requestOrderEditDTO.description);

        requestOrder.setAgreements(requestOrderEditDTO.agreements);
        requestOrder.setAuthorityCoordination(requestOrderEditDTO.authorityCoordination);
        requestOrder.setProviderCoordination(requestOrderEditDTO.providerCoordination);
        // Each activity DTO is reduced to the reference of its id, so the order stores only which
        // activities are linked, not their contents.
        requestOrder.setActivities(Iterables.map(requestOrderEditDTO.activities, requestOrderActivityDTO -> requestOrderActivityDTO.id.getReference()));
        requestOrder.setOrderingDate(requestOrderEditDTO.orderingDate);
        requestOrder.setCase(requestOrderEditDTO.caseId.getReference());
        requestOrder.setSupplier(requestOrderEditDTO.provider.id.getReference());
        requestOrder.setStatus(requestOrderEditDTO.status);
        requestOrder.setWithLetter(requestOrderEditDTO.withLetter);
        requestOrder.setStartDate(requestOrderEditDTO.startDate);
        requestOrder.setEndDate(requestOrderEditDTO.endDate);
        // A null DTO reference explicitly clears the order's reference. Without the else branch, a
        // value removed from the DTO would leave the old reference on the order. The other
        // optional references repeat this pattern.
        if (requestOrderEditDTO.responsibleOrganization != null) {
            requestOrder.setResponsibleOrganization(requestOrderEditDTO.responsibleOrganization.id.getReference());
        } else {
            requestOrder.setResponsibleOrganization(null);
        }
        if (requestOrderEditDTO.responsibleCaseWorker != null) {
            requestOrder.setResponsibleCaseWorker(requestOrderEditDTO.responsibleCaseWorker.id.getReference());
        } else {
            requestOrder.setResponsibleCaseWorker(null);
        }
        requestOrder.setCitizenContacts(requestOrderEditDTO.citizenContacts);
        requestOrder.setCitizenSpecialInformation(requestOrderEditDTO.citizenSpecialInformation);
        requestOrder.setAttachedDocumentsDescription(requestOrderEditDTO.attachedDocumentsDescription);
        if (requestOrderEditDTO.municipalResponsibleForCoordination != null) {
            requestOrder.setMunicipalResponsibleForCoordination(requestOrderEditDTO.municipalResponsibleForCoordination.id.getReference());
        } else {
            requestOrder.setMunicipalResponsibleForCoordination(null);
        }

        requestOrder.setOtherActivities(requestOrderEditDTO.otherActivities);

        // After a read-then-write round trip, a null in the source comes back as false, because
        // the read side already turned null into false.
        requestOrder.setIsCoordinationRequired(requestOrderEditDTO.isCoordinationRequired);
        if (requestOrderEditDTO.responsibleForCoordination != null) {
            requestOrder.setResponsibleForCoordination(requestOrderEditDTO.responsibleForCoordination.id.getReference());
        } else {
            requestOrder.setResponsibleForCoordination(null);
        }
        requestOrder.setAgreementsForActivity(requestOrderEditDTO.agreementsForActivity);
        requestOrder.setFrequencyOfFollowup(requestOrderEditDTO.frequencyOfFollowup);
        if (requestOrderEditDTO.responsibleForFollowup != null) {
            requestOrder.setResponsibleForFollowup(requestOrderEditDTO.responsibleForFollowup.id.getReference());
        } else {
            requestOrder.setResponsibleForFollowup(null);
        }
        requestOrder.setNotesForFollowup(requestOrderEditDTO.notesForFollowup);


        // The same instance that was passed in is returned, so callers can keep using either
        // reference.
        return requestOrder;
    }
}
