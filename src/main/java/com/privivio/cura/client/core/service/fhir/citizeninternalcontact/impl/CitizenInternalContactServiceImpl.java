/*
 * Reads, searches, builds, updates and soft-deletes citizen internal contacts, which link a
 * citizen to a practitioner and an organization. All reads and writes go through an injected FHIR
 * service wrapper, except one citizen search that goes through a separate online wrapper. Every
 * contact search runs twice, once for deleted=false and once for a missing deleted flag, and joins
 * the two results, so contacts flagged deleted=true never come back from a search. Results are
 * mapped to DTOs with CitizenInternalContactDTOMapper and, for batch calls, grouped by citizen.
 * saveInternalContact decides between update and create, clears the pathway-responsible and
 * primary flags on the citizen's other contacts, moves the organization on related chats, and
 * writes everything in one transaction bundle.
 */
package com.privivio.cura.client.core.service.fhir.citizeninternalcontact.impl;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.internalcontact.CitizenInternalContactDTO;
import com.privivio.cura.client.core.domain.internalcontact.CitizenInternalContactDTOMapper;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.citizeninternalcontact.CitizenInternalContactExistsException;
import com.privivio.cura.client.core.service.fhir.citizeninternalcontact.CitizenInternalContactService;
import com.privivio.cura.client.core.util.HashMultiMap;
import com.privivio.cura.client.core.util.MultiMap;
import com.privivio.cura.services.api.resources.wrapper.CitizenInternalContact;
import com.privivio.cura.services.api.resources.wrapper.CuraChat;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.InternalContactResponsibilityEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.inject.Inject;

import static com.privivio.cura.client.core.util.fhir.FhirReferenceUtil.getTypeAndId;
import static com.privivio.cura.client.core.util.fhir.FhirReferenceUtil.getTypeAndIdsFromFhirWrapper;
import static com.privivio.cura.client.core.util.fhir.FhirValidationUtil.isAnyObjectEmpty;
import static com.privivio.cura.client.core.util.fhir.FhirValidationUtil.isObjectEmpty;
import static com.privivio.cura.services.api.valuesets.InternalContactResponsibilityEnum.PATHWAY_RESPONSIBLE;
import static java.util.Collections.emptyMap;
import static java.util.Objects.isNull;
import static java.util.Objects.nonNull;
import static java.util.Optional.empty;

/**
 * Holds no state besides the two wrappers, so each call depends only on its arguments and on the
 * data the wrappers reach.
 */
public class CitizenInternalContactServiceImpl implements CitizenInternalContactService {

    /**
     * Serves every read, search, count and save in this class except the online citizen search.
     */
    private final FhirServiceWrapper fhirServiceWrapper;
    /**
     * Used only by searchForCitizenInternalContactsOnline, which backs
     * getInternalContactDtosOnline.
     */
    private final FhirServiceOnlineWrapper fhirServiceOnlineWrapper;

    @Inject
    public CitizenInternalContactServiceImpl(FhirServiceWrapper fhirServiceWrapper,
                                       FhirServiceOnlineWrapper fhirServiceOnlineWrapper) {
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
    }

    /**
     * Reads by id without looking at the deleted flag, so a soft-deleted contact is still
     * returned; the result is empty only when the wrapper returns null.
     */
    @Override
    public Optional<CitizenInternalContactDTO> getInternalContactDtoById(IdDt internalContactId) throws ServiceException {

        // An empty id is rejected before any call reaches the wrapper.
        if (isObjectEmpty(internalContactId)) {
            throw new IllegalArgumentException("The internal contact id cannot be empty.");
        }

        CitizenInternalContact citizenInternalContact = fhirServiceWrapper.readWithId(CitizenInternalContact.class, internalContactId);

        if (nonNull(citizenInternalContact)) {
            return Optional.of(CitizenInternalContactDTOMapper.map(citizenInternalContact));
        }

        return empty();
    }

    /**
     * Wraps the single citizen id in a one-element type-and-id list and reuses the batch search
     * with no includes. The DTOs come in search order: first the deleted=false matches, then the
     * matches with no flag.
     */
    @Override
    public List<CitizenInternalContactDTO> getInternalContactDtos(IdDt citizenId) throws ServiceException {

        if (isObjectEmpty(citizenId)) {
            throw new IllegalArgumentException("The citizen id cannot be empty.");
        }

        final List<CitizenInternalContact> citizenInternalContacts = searchForCitizenInternalContacts(Collections.singletonList(getTypeAndId(citizenId)), Collections.emptyList());
        return citizenInternalContacts.stream().map(CitizenInternalContactDTOMapper::map).collect(Collectors.toList());
    }

    /**
     * Same as getInternalContactDtos, but the searches go through the online wrapper instead of
     * the default one.
     */
    @Override
    public List<CitizenInternalContactDTO> getInternalContactDtosOnline(IdDt citizenId) throws ServiceException {

        if (isObjectEmpty(citizenId)) {
            throw new IllegalArgumentException("The citizen id cannot be empty.");
        }

        final List<CitizenInternalContact> citizenInternalContacts = searchForCitizenInternalContactsOnline(Collections.singletonList(getTypeAndId(citizenId)), Collections.emptyList());
        return citizenInternalContacts.stream().map(CitizenInternalContactDTOMapper::map).collect(Collectors.toList());
    }

    /**
     * Groups DTOs by the id part of each DTO's citizen id. A citizen with no live contacts gets no
     * key, so the map can have fewer keys than the input list. Example: two contacts for citizen 7
     * and one for citizen 9 give {7=[a, b], 9=[c]}.
     */
    @Override
    public Map<String, List<CitizenInternalContactDTO>> getInternalContactsByCitizen(List<CuraCitizen> citizens) throws ServiceException {

        // A null list is an error, while an empty list returns an empty map without any search.
        if (isNull(citizens)) {
            throw new IllegalArgumentException("Citizens must not be null.");
        } else if (citizens.isEmpty()) {
            return emptyMap();
        }

        final List<CitizenInternalContact> citizenInternalContacts = searchForCitizenInternalContacts(getTypeAndIdsFromFhirWrapper(citizens), Collections.emptyList());
        // groupingBy keeps the search order inside each citizen's list; collecting to a list and
        // streaming again does not change the result.
        return citizenInternalContacts.stream()
                .map(CitizenInternalContactDTOMapper::map)
                .collect(Collectors.toList())
                .stream()
                .collect(Collectors.groupingBy(dto -> dto.citizenId.getIdPart()));
    }

    /**
     * Works like getInternalContactsByCitizen but keeps only contacts whose primary flag is true
     * and asks the search to include the referenced practitioners.
     */
    @Override
    public Map<String, List<CitizenInternalContactDTO>> getPrimaryInternalContactsByCitizens(List<CuraCitizen> citizens) throws ServiceException {

        if (isNull(citizens)) {
            throw new IllegalArgumentException("Citizens must not be null.");
        } else if (citizens.isEmpty()) {
            return emptyMap();
        }

        final List<CitizenInternalContact> internalContacts = searchForCitizenPrimaryInternalContacts(getTypeAndIdsFromFhirWrapper(citizens), Collections.singletonList(CitizenInternalContact.INCLUDE_PRACTITIONER));

        return internalContacts.stream()
                .map(CitizenInternalContactDTOMapper::map)
                .collect(Collectors.toList())
                .stream()
                .collect(Collectors.groupingBy(dto -> dto.citizenId.getIdPart()));
    }

    /**
     * Matches contacts by responsibility code and returns the raw resources; saveInternalContact
     * reaches this through findExistingPathwayResponsibles to find pathway responsibles that must
     * be cleared.
     */
    @Override
    public List<CitizenInternalContact> getInternalContactWithResponsibility(IdDt citizenId,
                                                                       InternalContactResponsibilityEnum responsibility) throws ServiceException {

        if (isObjectEmpty(citizenId) || isNull(responsibility)) {
            throw new IllegalArgumentException("Both the citizen id and the responsibility must be not empty.");
        }

        // Contacts with the responsibility which are marked as not deleted.
        final List<CitizenInternalContact> existingPrimaryContactsWithoutDeletedFlag = fhirServiceWrapper.searchForType(
                CitizenInternalContact.class,
                CitizenInternalContact.SUBJECT.hasId(citizenId),
                CitizenInternalContact.RESPONSIBILITY.matches().value(responsibility.getCode()),
                CitizenInternalContact.DELETED.exactly().code(Boolean.toString(false)));

        // Contacts with the responsibility which have no deleted flag.
        final List<CitizenInternalContact> existingPrimaryContactsWithoutDeletedFlagNull = fhirServiceWrapper.searchForType(
                CitizenInternalContact.class,
                CitizenInternalContact.SUBJECT.hasId(citizenId),
                CitizenInternalContact.RESPONSIBILITY.matches().value(responsibility.getCode()),
                CitizenInternalContact.DELETED.isMissing(true));

        // The no-flag results are appended to the deleted=false list returned by the first search.
        // The two sets cannot overlap because one needs the flag set to false and the other needs
        // it absent.
        existingPrimaryContactsWithoutDeletedFlag.addAll(existingPrimaryContactsWithoutDeletedFlagNull);

        return existingPrimaryContactsWithoutDeletedFlag;
    }

    /**
     * Runs the same pair of searches as getInternalContactWithResponsibility, but for several
     * citizens at once, and returns the contacts keyed by citizen.
     */
    @Override
    public MultiMap<IdDt, CitizenInternalContact> getInternalContactWithResponsibilityByCitizens(
            List<IdDt> citizenIds,
            InternalContactResponsibilityEnum responsibility) throws ServiceException {

        // The id list and the responsibility are checked before either search runs.
        if (isAnyObjectEmpty(citizenIds) || isNull(responsibility)) {
            throw new IllegalArgumentException("Both the citizen id and the responsibility must be not empty.");
        }

        // Contacts with the responsibility which are marked as not deleted.
        final List<CitizenInternalContact> existingPrimaryContactsWithoutDeletedFlag = fhirServiceWrapper.searchForType(
                CitizenInternalContact.class,
                CitizenInternalContact.SUBJECT.hasAnyOfIds(citizenIds.stream().map(IdDt::getIdPart).collect(Collectors.toList())),
                CitizenInternalContact.RESPONSIBILITY.matches().value(responsibility.getCode()),
                CitizenInternalContact.DELETED.exactly().code(Boolean.toString(false)));

        // Contacts with the responsibility which have no deleted flag.
        final List<CitizenInternalContact> existingPrimaryContactsWithoutDeletedFlagNull = fhirServiceWrapper.searchForType(
                CitizenInternalContact.class,
                CitizenInternalContact.SUBJECT.hasAnyOfIds(citizenIds.stream().map(IdDt::getIdPart).collect(Collectors.toList())),
                CitizenInternalContact.RESPONSIBILITY.matches().value(responsibility.getCode()),
                CitizenInternalContact.DELETED.isMissing(true));

        existingPrimaryContactsWithoutDeletedFlag.addAll(existingPrimaryContactsWithoutDeletedFlagNull);

        MultiMap<IdDt, CitizenInternalContact> citizenIntenrnalContactsByCitizenId = new HashMultiMap<>();

        // Keys come from each contact's own citizen reference, not from citizenIds, and a citizen
        // with several matches collects them all under one key. A citizen with no match has no
        // entry.
        for (CitizenInternalContact citizenInternalContact : existingPrimaryContactsWithoutDeletedFlag) {
            citizenIntenrnalContactsByCitizenId.put(citizenInternalContact.getCitizen().getId(), citizenInternalContact);
        }

        return citizenIntenrnalContactsByCitizenId;
    }

    /**
     * Maps the resources found by getInternalContactWithResponsibility to DTOs in the same order;
     * validation happens in that call.
     */
    @Override
    public List<CitizenInternalContactDTO> getInternalContactDtoWithResponsibility(IdDt citizenId,
                                                                             InternalContactResponsibilityEnum responsibility) throws ServiceException {
        return getInternalContactWithResponsibility(citizenId, responsibility).stream()
                .map(CitizenInternalContactDTOMapper::map)
                .collect(Collectors.toList());
    }

    /**
     * Returns live contacts whose primary flag is exactly "true". saveInternalContact uses this
     * through findExistingPrimaryContacts to find primary contacts that must be demoted.
     */
    @Override
    public List<CitizenInternalContact> getPrimaryInternalContacts(IdDt citizenId) throws ServiceException {

        if (isObjectEmpty(citizenId)) {
            throw new IllegalArgumentException("The citizen id cannot be empty.");
        }

        // Primary contacts which are marked as not deleted.
        final List<CitizenInternalContact> existingPrimaryContactsWithoutDeletedFlag = fhirServiceWrapper.searchForType(
                CitizenInternalContact.class,
                CitizenInternalContact.SUBJECT.hasId(citizenId),
                CitizenInternalContact.PRIMARYCONTACT.exactly().code("true"),
                CitizenInternalContact.DELETED.exactly().code(Boolean.toString(false)));

        // Primary contacts which have no deleted flag.
        final List<CitizenInternalContact> existingPrimaryContactsWithoutDeletedFlagNull = fhirServiceWrapper.searchForType(
                CitizenInternalContact.class,
                CitizenInternalContact.SUBJECT.hasId(citizenId),
                CitizenInternalContact.PRIMARYCONTACT.exactly().code("true"),
                CitizenInternalContact.DELETED.isMissing(true));

        existingPrimaryContactsWithoutDeletedFlag.addAll(existingPrimaryContactsWithoutDeletedFlagNull);

        return existingPrimaryContactsWithoutDeletedFlag;
    }

    /**
     * DTO form of getPrimaryInternalContacts, with the same order and the same validation.
     */
    @Override
    public List<CitizenInternalContactDTO> getPrimaryInternalContactDtos(IdDt citizenId) throws ServiceException {
        return getPrimaryInternalContacts(citizenId).stream().map(CitizenInternalContactDTOMapper::map).collect(Collectors.toList());
    }

    /**
     * Decides update versus create for saveInternalContact. A missing id, an id with an empty
     * reference, and a read that returns null all give empty, which the save treats as a new
     * contact. A soft-deleted contact found by id is still returned.
     */
    @Override
    public Optional<CitizenInternalContact> getInternalContactIfExists(CitizenInternalContactDTO internalContactDTO) throws ServiceException {
        // In case an id was provided with the internal contact, look the existing internal contact up by it.
        if (nonNull(internalContactDTO.id) && !isObjectEmpty(internalContactDTO.id.getReference(CitizenInternalContact.class)))  {

            final CitizenInternalContact existingInternalContact = fhirServiceWrapper.readWithId(CitizenInternalContact.class, internalContactDTO.id.getIdDt());

            if (nonNull(existingInternalContact)) {
                return Optional.of(existingInternalContact);
            }
        }

        // No id was provided or no internal contact was found for it.
        return empty();
    }

    /**
     * Returns the id part of the citizen on each live contact between any of the citizens and any
     * of the practitioners. There is one entry per contact, so a citizen linked to two of the
     * practitioners appears twice. Neither list is checked before searching.
     */
    @Override
    public List<String> getInternalContactsForCitizensAndPractitioner(List<String> citizenIds, List<String> practitionerIds) throws ServiceException {

        // Contacts between the citizens and practitioners which are marked as not deleted.
        final List<CitizenInternalContact> existingPrimaryContactsWithoutDeletedFlag = fhirServiceWrapper.searchForType(
                CitizenInternalContact.class,
                CitizenInternalContact.SUBJECT.hasAnyOfIds(citizenIds),
                CitizenInternalContact.PRACTITIONER.hasAnyOfIds(practitionerIds),
                CitizenInternalContact.DELETED.exactly().code(Boolean.toString(false)));

        // Contacts between the citizens and practitioners which have no deleted flag.
        final List<CitizenInternalContact> existingPrimaryContactsWithoutDeletedFlagNull = fhirServiceWrapper.searchForType(
                CitizenInternalContact.class,
                CitizenInternalContact.PRACTITIONER.hasAnyOfIds(practitionerIds),
                CitizenInternalContact.SUBJECT.hasAnyOfIds(citizenIds),
                CitizenInternalContact.DELETED.isMissing(true));

        // The second search lists its criteria in a different order but filters on the same
        // conditions as the first, apart from the deleted flag.
        existingPrimaryContactsWithoutDeletedFlag.addAll(existingPrimaryContactsWithoutDeletedFlagNull);

        // Each resource is mapped to a DTO only to read its citizen id part.
        return existingPrimaryContactsWithoutDeletedFlag.stream()
                .map(CitizenInternalContactDTOMapper::map)
                .collect(Collectors.toList())
                .stream()
                .map(dto -> dto.citizenId.getIdPart())
                .collect(Collectors.toList());
    }

    /**
     * Expects type-and-id strings such as those built by getTypeAndId. The same include list goes
     * to both searches so that both halves of the result carry the same included resources.
     */
    private List<CitizenInternalContact> searchForCitizenInternalContacts(List<String> citizenIds, List<Include> includeParameters) throws ServiceException {

        // A null list is an error. An empty list returns an immutable empty list and skips both
        // server calls.
        if (isNull(citizenIds)) {
            throw new IllegalArgumentException("Some citizens must be provided.");
        } else if (citizenIds.isEmpty()) {
            return Collections.emptyList();
        }

        final List<CitizenInternalContact> internalContacts = fhirServiceWrapper.searchForType(
                CitizenInternalContact.class,
                includeParameters,
                CitizenInternalContact.SUBJECT.hasAnyOfIds(citizenIds),
                CitizenInternalContact.DELETED.exactly().code(Boolean.toString(false)));

        final List<CitizenInternalContact> internalContactsWithoutDeletedFlag = fhirServiceWrapper.searchForType(
                CitizenInternalContact.class,
                includeParameters,
                CitizenInternalContact.SUBJECT.hasAnyOfIds(citizenIds),
                CitizenInternalContact.DELETED.isMissing(true));

        internalContacts.addAll(internalContactsWithoutDeletedFlag);

        return internalContacts;
    }

    /**
     * Same as searchForCitizenInternalContacts with an added primary=true criterion on both
     * searches.
     */
    private List<CitizenInternalContact> searchForCitizenPrimaryInternalContacts(List<String> citizenIds, List<Include> includeParameters) throws ServiceException {

        if (isNull(citizenIds)) {
            throw new IllegalArgumentException("Some citizens must be provided.");
        } else if (citizenIds.isEmpty()) {
            return Collections.emptyList();
        }

        final List<CitizenInternalContact> internalContacts = fhirServiceWrapper.searchForType(
                CitizenInternalContact.class,
                includeParameters,
                CitizenInternalContact.SUBJECT.hasAnyOfIds(citizenIds),
                CitizenInternalContact.PRIMARYCONTACT.exactly().code("true"),
                CitizenInternalContact.DELETED.exactly().code(Boolean.toString(false)));

        final List<CitizenInternalContact> internalContactsWithoutDeletedFlag = fhirServiceWrapper.searchForType(
                CitizenInternalContact.class,
                includeParameters,
                CitizenInternalContact.SUBJECT.hasAnyOfIds(citizenIds),
                CitizenInternalContact.PRIMARYCONTACT.exactly().code("true"),
                CitizenInternalContact.DELETED.isMissing(true));

        internalContacts.addAll(internalContactsWithoutDeletedFlag);

        return internalContacts;
    }

    /**
     * Same as searchForCitizenInternalContacts, but run through the online wrapper.
     */
    private List<CitizenInternalContact> searchForCitizenInternalContactsOnline(List<String> citizenIds, List<Include> includeParameters) throws ServiceException {

        if (isNull(citizenIds)) {
            throw new IllegalArgumentException("Some citizens must be provided.");
        } else if (citizenIds.isEmpty()) {
            return Collections.emptyList();
        }

        final List<CitizenInternalContact> internalContacts = fhirServiceOnlineWrapper.searchForType(
                CitizenInternalContact.class,
                includeParameters,
                CitizenInternalContact.SUBJECT.hasAnyOfIds(citizenIds),
                CitizenInternalContact.DELETED.exactly().code(Boolean.toString(false)));

        final List<CitizenInternalContact> internalContactsWithoutDeletedFlag = fhirServiceOnlineWrapper.searchForType(
                CitizenInternalContact.class,
                includeParameters,
                CitizenInternalContact.SUBJECT.hasAnyOfIds(citizenIds),
                CitizenInternalContact.DELETED.isMissing(true));

        internalContacts.addAll(internalContactsWithoutDeletedFlag);

        return internalContacts;
    }

    /**
     * Counts matches instead of fetching them. Contacts flagged deleted=true are not counted, so a
     * citizen whose only link to the practitioner was soft-deleted yields false and a new contact
     * may be created.
     */
    @Override
    public boolean internalContactExists(IdDt citizenId, IdDt practitionerId) throws ServiceException {

        if (isAnyObjectEmpty(citizenId, practitionerId)) {
            throw new IllegalArgumentException("Both the citizen id and the practitioner id must be not empty.");
        }

        // Getting the total count of internal contacts between the citizen and the practitioner.

        // Number of internal contacts with deleted = false.
        final int firstCount = fhirServiceWrapper.count(
                CitizenInternalContact.class,
                CitizenInternalContact.SUBJECT.hasId(citizenId),
                CitizenInternalContact.PRACTITIONER.hasId(practitionerId),
                CitizenInternalContact.DELETED.exactly().code(Boolean.toString(false)));

        // Number of internal contacts without a deleted flag.
        final int secondCount = fhirServiceWrapper.count(
                CitizenInternalContact.class,
                CitizenInternalContact.SUBJECT.hasId(citizenId),
                CitizenInternalContact.PRACTITIONER.hasId(practitionerId),
                CitizenInternalContact.DELETED.isMissing(true));

        // Example: 0 contacts with deleted=false and 1 with no flag gives a sum of 1, so the
        // result is true.
        return firstCount + secondCount != 0;
    }

    /**
     * Builds an unsaved resource that the caller must persist. Responsibility and the primary flag
     * stay unset. The result is empty when a live contact already links this citizen and
     * practitioner.
     */
    @Override
    public Optional<CitizenInternalContact> buildInternalContactIfNotAlreadyExisting(Reference<CuraCitizen> citizenReference,
                                                                               Reference<CuraOrganization> organizationReference,
                                                                               Reference<CuraPractitioner> practitionerReference,
                                                                               CuraPractitioner.PractitionerRole practitionerRole) throws ServiceException {

        // The three references and the role are all checked before the existence count runs.
        if (isAnyObjectEmpty(citizenReference, organizationReference, practitionerReference) || isObjectEmpty(practitionerRole.getRole())) {
            throw new IllegalArgumentException("All input arguments must be not empty.");
        }

        // The check compares only citizen and practitioner, so an existing contact under a
        // different organization still blocks the build.
        if (internalContactExists(citizenReference.getId(), practitionerReference.getId())) {
            // If an internal contact already exists return empty.
            return empty();
        }

        // If the internal contact does not exist, create it.
        final CitizenInternalContact internalContact = new CitizenInternalContact();
        internalContact.setCitizen(citizenReference);
        internalContact.setOrganization(organizationReference);
        internalContact.setPractitioner(practitionerReference);
        internalContact.setRole(practitionerRole.getRole());
        // Setting the flag explicitly makes later searches find this contact through their
        // deleted=false branch.
        internalContact.setDeleted(false);

        return Optional.of(internalContact);
    }

    /**
     * Updates the contact found by the DTO id, or creates one, and then demotes the citizen's
     * other pathway responsibles and primary contacts. The contacts and the changed chats are
     * saved together in one transaction bundle.
     */
    @Override
    public void saveInternalContact(CitizenInternalContactDTO internalContactDTO) throws ServiceException {

        // Both checks run before any server call, so a DTO without a role never reaches a search.
        if (isNull(internalContactDTO)) {
            throw new IllegalArgumentException("The internal contact must be not empty.");
        }

        if (isNull(internalContactDTO.practitionerRole)) {
            throw new IllegalArgumentException("The internal contact role must not be empty.");
        }

        // transactionBundle gathers every contact to write; chatsBundle gathers chats whose
        // recipients were changed.
        List<CitizenInternalContact> transactionBundle = new ArrayList<>();
        List<CuraChat> chatsBundle = new ArrayList<>();

        // This result decides the branch and later marks which contact must keep its own flags.
        Optional<CitizenInternalContact> internalContactIfExistingOptional = getInternalContactIfExists(internalContactDTO);

        if (internalContactIfExistingOptional.isPresent()) {

            CitizenInternalContact internalContactIfExisting = internalContactIfExistingOptional.get();

            Reference organization = internalContactIfExisting.getOrganization();

            // Chats are changed only when the organization differs by id part from the stored one.
            if (!organization.getId().getIdPart().equals(internalContactDTO.organizationId.getIdDt().getIdPart())) {
                // The chats are those about the citizen that have the practitioner as a recipient
                // and also list the old organization. Example: old organization A, new
                // organization B, recipients [P, A] become [P, B].
                chatsBundle = filterCuraChatsByOrganization(findCuraChatsForCitizenByPractitionerId(internalContactDTO.citizenId, internalContactDTO.practitionerId), organization);

                chatsBundle.stream().forEach(res -> {
                    res.setRecipients(res.getRecipients().stream()
                            .filter(recipient -> !recipient.getId().getIdPart().equals(organization.getId().getIdPart()))
                            .collect(Collectors.toList()));
                    res.addRecipientAsOrganization(internalContactDTO.organizationId.getReference(CuraOrganization.class));
                });
            }

            // An update overwrites organization, role, responsibility and the primary flag, but
            // keeps the stored citizen and practitioner.
            internalContactIfExisting.setOrganization(internalContactDTO.organizationId.getReference(CuraOrganization.class));
            internalContactIfExisting.setRole(CodeDTO.mapCodeableConcept(internalContactDTO.practitionerRole));
            internalContactIfExisting.setResponsibility(internalContactDTO.responsibility);
            internalContactIfExisting.setPrimaryContact(internalContactDTO.primaryContact);
            // Saving a contact that was soft-deleted and found by id brings it back as live.
            internalContactIfExisting.setDeleted(false);

            transactionBundle.add(internalContactIfExisting);

        } else {

            // No contact was found by id; refuse to create a second, non-deleted one between the citizen and the practitioner.
            if (internalContactExists(internalContactDTO.citizenId.getIdDt(), internalContactDTO.practitionerId.getIdDt())) {
                throw new CitizenInternalContactExistsException ("Citizen internal contact already exists");
            }

            // For a new contact, chats about the citizen with the practitioner have their old
            // organization recipient replaced by the DTO's organization.
            chatsBundle = findExistingCuraChatsForInternalContact(internalContactDTO);

            // The new resource is built from the DTO by the mapper; it is written only when the
            // bundle is saved at the end.
            transactionBundle.add(CitizenInternalContactDTOMapper.unmap(internalContactDTO));
        }

        if (nonNull(internalContactDTO.responsibility)) {

            // Only one live pathway responsible per citizen is kept: every other one has its
            // responsibility cleared. The contact being updated is left out by id, and for a new
            // contact null is passed, so nothing is left out.
            if (InternalContactResponsibilityEnum.PATHWAY_RESPONSIBLE.getCode().equals(internalContactDTO.responsibility.getCode())) {

                List<CitizenInternalContact> existingPathwayResponsibles = findExistingPathwayResponsibles(internalContactDTO.citizenId.getIdDt(), internalContactIfExistingOptional.orElse(null));

                for (CitizenInternalContact existingPathwayResponsible : existingPathwayResponsibles) {
                    // If the found contact is equal to one already in the bundle under the
                    // resource class's equals, the bundled instance is changed so that it is not
                    // written twice.
                    if (transactionBundle.contains(existingPathwayResponsible)) {
                        CitizenInternalContact citizenInternalContact = (CitizenInternalContact) transactionBundle.get(transactionBundle.indexOf(existingPathwayResponsible));
                        citizenInternalContact.setResponsibility(null);
                    } else {
                        existingPathwayResponsible.setResponsibility(null);
                        transactionBundle.add(existingPathwayResponsible);
                    }
                }
            }
        }

        // Same rule for the primary flag: every other live primary contact of the citizen is set
        // to false, so this one stays the only primary.
        if (internalContactDTO.primaryContact) {

            List<CitizenInternalContact> existingPrimaryContacts = findExistingPrimaryContacts(internalContactDTO.citizenId.getIdDt(), internalContactIfExistingOptional.orElse(null));

            for (CitizenInternalContact existingPrimaryContact : existingPrimaryContacts) {
                if (transactionBundle.contains(existingPrimaryContact)) {
                    CitizenInternalContact citizenInternalContact = (CitizenInternalContact) transactionBundle.get(transactionBundle.indexOf(existingPrimaryContact));
                    citizenInternalContact.setPrimaryContact(false);
                } else {
                    existingPrimaryContact.setPrimaryContact(false);
                    transactionBundle.add(existingPrimaryContact);
                }
            }
        }

        // The raw list lets contacts and chats share one bundle, so a single transactional save
        // writes them together.
        List resourceBundle = new ArrayList<>();
        resourceBundle.addAll(transactionBundle);
        resourceBundle.addAll(chatsBundle);

        fhirServiceWrapper.saveResourceBundleInTransaction(resourceBundle);
    }

    /**
     * Soft delete: the stored contact is read fresh, flagged deleted=true and saved. Searches then
     * skip it, but readWithId still returns it.
     */
    @Override
    public void deleteInternalContact(CitizenInternalContactDTO internalContactDTO) throws ServiceException {

        if (isNull(internalContactDTO) || isNull(internalContactDTO.id) || isObjectEmpty(internalContactDTO.id.getIdDt())) {
            throw new IllegalArgumentException("The internal contact and its id must be not empty.");
        }

        // The DTO supplies only the id; any other DTO field is ignored.
        CitizenInternalContact existingContact = fhirServiceWrapper.readWithId(CitizenInternalContact.class, internalContactDTO.id.getIdDt());

        existingContact.setDeleted(true);

        fhirServiceWrapper.saveResource(existingContact);
    }

    /*
     Marks all the given internal contacts as deleted and saves them in a single transaction.
    */

    @Override
    public void deleteInternalContacts(List<CitizenInternalContactDTO> internalContactDTOS) throws ServiceException {

        // One invalid entry rejects the whole batch before anything is read or written.
        final boolean anyMatch = internalContactDTOS.stream().anyMatch(
                citizenInternalContactDTO -> isNull(citizenInternalContactDTO) ||
                isNull(citizenInternalContactDTO.id) ||
                isObjectEmpty(citizenInternalContactDTO.id.getIdDt()));

        if (anyMatch) {
            throw new IllegalArgumentException("The internal contact and its id must be not empty.");
        }

        final List<IdDt> ids = internalContactDTOS.stream().map(internalContactDTO -> internalContactDTO.id.getIdDt()).collect(Collectors.toList());
        // All contacts are read in a single call, and only the ones returned are flagged.
        final List<CitizenInternalContact> existingContacts = fhirServiceWrapper.readWithIds(CitizenInternalContact.class, ids);

        existingContacts.forEach(contact -> contact.setDeleted(true));

        // The contacts are copied into a new list so the bundle save receives them as a plain
        // resource list.
        fhirServiceWrapper.saveResourceBundleInTransaction(new ArrayList<>(existingContacts));
    }

    /**
     * Changes chats in place and returns them for the caller to add to its bundle. In each chat
     * the first recipient whose id part differs from the practitioner's is taken as the old
     * organization; every recipient with that id part is removed, and the DTO's organization is
     * added. Example: [P, X] becomes [P, N]. If P is the only recipient, nothing is removed and N
     * is added.
     */
    private List<CuraChat> findExistingCuraChatsForInternalContact (CitizenInternalContactDTO internalContactDTO) throws ServiceException {

        List<CuraChat> chatsToBeRemoved = findCuraChatsForCitizenByPractitionerId(internalContactDTO.citizenId, internalContactDTO.practitionerId);

        chatsToBeRemoved.forEach(curaChat -> {

            extractOldRecipientOrganization(curaChat, internalContactDTO).ifPresent(old -> {
                // remove old recipient organization.
                curaChat.setRecipients(curaChat.getRecipients().stream()
                        .filter(recipient -> !recipient.getId().getIdPart().equals(old.getId().getIdPart()))
                        .collect(Collectors.toList()));
            });

            curaChat.addRecipientAsOrganization(internalContactDTO.organizationId.getReference(CuraOrganization.class));
        });

        return chatsToBeRemoved;
    }

    /**
     * Returns the chats which have the given organization among their recipients.
     *
     * @param curaChats Chats to be filtered.
     * @param organizationReference The organization which must be a recipient.
     * @return The chats where the organization is a recipient.
     */
    private List<CuraChat> filterCuraChatsByOrganization(List<CuraChat> curaChats, Reference<CuraOrganization> organizationReference) {
        // Recipients are compared by id part only, so the resource type of the reference plays no
        // part in the match.
        return curaChats.stream()
                .filter(curaChat ->
                        curaChat.getRecipients().stream().anyMatch(recipient ->
                                recipient.getId().getIdPart().equals(organizationReference.getId().getIdPart())))
                .collect(Collectors.toList());
    }

    /**
     * Returns the first recipient whose id part is not the practitioner's, or empty when every
     * recipient matches the practitioner.
     */
    private Optional<Reference> extractOldRecipientOrganization (CuraChat curaChat, CitizenInternalContactDTO citizenInternalContactDTO) {
        return curaChat.getRecipients().stream()
                .filter(recipient -> !recipient.getId().getIdPart().equals(citizenInternalContactDTO.practitionerId.getIdDt().getIdPart()))
                .findFirst();
    }

    /**
     * Live pathway responsibles of the citizen, minus the contact currently being saved.
     */
    private List<CitizenInternalContact> findExistingPathwayResponsibles(IdDt citizenId, CitizenInternalContact currentInternalContact) throws ServiceException {

        if (isObjectEmpty(citizenId)) {
            throw new IllegalArgumentException ("A citizen id must be specified.");
        }

        final List<CitizenInternalContact> existingPathwayResponsibles = getInternalContactWithResponsibility(citizenId, PATHWAY_RESPONSIBLE);

        return filterInternalContacts(existingPathwayResponsibles, currentInternalContact);
    }

    /**
     * Live primary contacts of the citizen, minus the contact currently being saved.
     */
    private List<CitizenInternalContact> findExistingPrimaryContacts(IdDt citizenId, CitizenInternalContact currentInternalContact) throws ServiceException {

        if (isObjectEmpty(citizenId)) {
            throw new IllegalArgumentException ("A citizen id must be specified.");
        }

        final List<CitizenInternalContact> existingPrimaryContacts = getPrimaryInternalContacts(citizenId);

        return filterInternalContacts(existingPrimaryContacts, currentInternalContact);
    }

    /**
     * Drops the contact being saved, compared by id part, so saveInternalContact does not clear
     * that contact's own flags. When there is no current contact or its id is empty, the same list
     * object is returned unchanged.
     */
    private List<CitizenInternalContact> filterInternalContacts(List<CitizenInternalContact> toBeFiltered, CitizenInternalContact currentInternalContact) {
        if (nonNull(currentInternalContact) && !isObjectEmpty(currentInternalContact.getId())) {
            return toBeFiltered.stream()
                    .filter (contact ->
                            !contact.getId().getIdPart().equals(currentInternalContact.getId().getIdPart()))
                    .collect(Collectors.toList());
        }

        return toBeFiltered;
    }

    /**
     * Finds chats whose subject is the citizen and whose recipients include the practitioner, and
     * includes the recipient resources so their references can be compared afterwards.
     */
    private List<CuraChat> findCuraChatsForCitizenByPractitionerId (FHIRId citizenId, FHIRId practitionerId) throws ServiceException {
        return fhirServiceWrapper.searchForType(
                CuraChat.class,
                Collections.singletonList(CuraChat.INCLUDE_RECIPIENT),
                CuraChat.SUBJECT.hasId(citizenId.getIdDt()),
                CuraChat.RECIPIENT.hasId(practitionerId.getIdDt()));
    }
}
