/*
 * Lists and deletes a citizen's internal contact persons for the cleanup flow, limited by the
 * user's permissions on each contact's organization. The find path searches contacts by subject,
 * with organization and practitioner included. It drops deleted contacts, orders the rest by
 * organization name and then practitioner name, and hands them to the base class's permission
 * check together with resourceMapper. The close path reads the chosen contacts by id, checks close
 * permission, and deletes them through CitizenInternalContactService. extractOwningOrganization
 * supplies the one organization used by both checks.
 */
package com.privivio.cura.client.core.service.fhir.closable;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.rest.gclient.ICriterion;
import ca.uhn.fhir.rest.gclient.IParam;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableResourceDTO;
import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableResourceMapper;
import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableTypeEnum;
import com.privivio.cura.client.core.domain.affiliationcleanup.CloseParam;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.internalcontact.CitizenInternalContactDTO;
import com.privivio.cura.client.core.domain.name.NameHelper;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.citizeninternalcontact.CitizenInternalContactService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.services.api.resources.fhir.CitizenInternalContactFHIR;
import com.privivio.cura.services.api.resources.wrapper.CitizenInternalContact;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;

/**
 * Cleans up {@link CitizenInternalContact} resources for a citizen
 */
public class ContactPersonCleanupService extends SecuredClosableResourceCleanupService {

    /**
     * Both includes matter. Grouping reads the organization's name and sorting, in both this class
     * and the mapper, reads the practitioner's name from the included resources.
     */
    private static final List<Include> INCLUDES = Arrays.asList(CitizenInternalContact.INCLUDE_ORGANIZATION, CitizenInternalContact.INCLUDE_PRACTITIONER);

    /**
     * Created here rather than injected. It is passed to the base class, which turns permitted
     * contacts into DTOs.
     */
    private final ClosableResourceMapper<CitizenInternalContactFHIR, CitizenInternalContact> resourceMapper = new ContactPersonClosableResourceMapper();
    private final CitizenInternalContactService citizenInternalContactService;
    private final FhirServiceWrapper fhirServiceWrapper;

    @Inject
    public ContactPersonCleanupService(FhirServiceWrapper fhirServiceWrapper, CitizenInternalContactService citizenInternalContactService, UserAuthorizer userAuthorizer,
            UserContext userContext, OrganizationService organizationService) {
        super(userContext, organizationService, userAuthorizer);
        this.citizenInternalContactService = citizenInternalContactService;
        this.fhirServiceWrapper = fhirServiceWrapper;
    }

    @Override
    public ClosableTypeEnum getType() {
        return ClosableTypeEnum.CONTACT_PERSON;
    }

    @Override
    protected List<ClosableResourceDTO> findSpecificClosableResources(FHIRId citizenId) throws ServiceException {

        // A null deleted flag counts as not deleted. groupingBy rejects a null key, so an
        // organization without a name fails the whole search. Two organizations with the same name
        // merge into one group. Example: contacts at organizations named "B" and "A" come out as
        // A's group, then B's.
        List<List<CitizenInternalContact>> contacts = fhirServiceWrapper.searchForType(CitizenInternalContact.class, INCLUDES, buildSearchCriteria(citizenId)).stream()
            .filter(it -> !Boolean.TRUE.equals(it.getDeleted())).collect(Collectors.toList()).stream()
            .collect(Collectors.groupingBy(it -> it.getOrganization().getResource(CuraOrganization.class).getName())).entrySet().stream().sorted(Map.Entry.comparingByKey())
            .map(Map.Entry::getValue).collect(Collectors.toList());

        // Sorts each organization group in place by practitioner display name. The final order is
        // therefore organization name first, then practitioner name within it.
        contacts.forEach(it -> it.sort(Comparator.comparing(o -> NameHelper.getName(o.getPractitioner().getResource(CuraPractitioner.class).getName()))));


        // Flattening keeps the group order. The base class decides per contact, through the owning
        // organization, whether it is listed.
        return checkClosableByPermission(contacts.stream().flatMap(Collection::stream).collect(Collectors.toList()), this::extractOwningOrganization, resourceMapper);
    }

    @Override
    public void closeSpecificResources(List<FHIRId> resourceIds, CloseParam closeParam) throws ServiceException {
        // The contacts are read without includes. Only the id and the organization reference are
        // used afterwards.
        List<CitizenInternalContact> contacts = fhirServiceWrapper.readWithIds(CitizenInternalContact.class, FHIRId.getFHIRIdsAsIdDts(resourceIds));
        // Runs against each contact's organization before the delete call below is reached.
        this.checkPermissionToCloseResources(contacts, this::extractOwningOrganization);
        // Each DTO gets only its id, which is all the delete call receives about a contact.
        List<CitizenInternalContactDTO> contactList = contacts.stream().map(contact -> {
            CitizenInternalContactDTO dto = new CitizenInternalContactDTO();
            dto.id = new FHIRId(contact.getId());
            return dto;
        }).collect(Collectors.toList());
        citizenInternalContactService.deleteInternalContacts(contactList);
    }

    /**
     * Always exactly one organization per contact, wrapped in an immutable single-element list.
     */
    private List<Reference<CuraOrganization>> extractOwningOrganization(CitizenInternalContact citizenInternalContact) {
        return Collections.singletonList(citizenInternalContact.getOrganization());
    }

    /**
     * Holds one criterion: contacts whose subject is the given citizen. The initial capacity of 1
     * matches that single entry.
     */
    private List<ICriterion<? extends IParam>> buildSearchCriteria(FHIRId citizenId) {
        List<ICriterion<? extends IParam>> criteria = new ArrayList<>(1);
        criteria.add(CitizenInternalContactFHIR.SUBJECT.hasId(citizenId.getIdDt()));
        return criteria;
    }
}
