/*
 * Reads and edits service-account resources through the FHIR wrapper and supplies the value-set
 * choices for roles and compartments. Each edit reads the account fresh under type "Device" and
 * changes its role references, which point to "Basic" ids, or its compartment codings. It then
 * saves the whole resource. Add and remove return whether anything changed and skip the save when
 * nothing did. Nothing is held between calls, so each save writes back the copy that its own call
 * read.
 */
package com.privivio.cura.client.core.service.fhir.serviceaccount;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.service.fhir.serviceaccount.dto.SecurityCompartmentDTO;
import com.privivio.cura.client.core.service.fhir.serviceaccount.dto.SecurityRoleDTO;
import com.privivio.cura.client.core.service.fhir.serviceaccount.dto.ServiceAccountDTO;
import com.privivio.cura.client.core.service.fhir.serviceaccount.dto.UpdateBody;
import com.privivio.cura.services.api.realvaluesets.SecurityOrgLabel;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraSecurityRole;
import com.privivio.cura.services.api.resources.wrapper.ServiceAccount;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class ServiceAccountService {


    private final FhirServiceWrapper fhirServiceWrapper;
    private final ValueSetService valueSetService;

    @Inject
    public ServiceAccountService(final FhirServiceWrapper fhirServiceWrapper,
                                 final ValueSetService valueSetService) {
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.valueSetService = valueSetService;
    }

    /**
     * Lists only accounts flagged external and copies the mapped result into a new ArrayList that
     * callers may modify.
     */
    public List<ServiceAccountDTO> getServiceAccounts() throws ServiceException {
        return new ArrayList<>(ServiceAccountMapper.assembleServiceAccountList(getExternalFhirServiceAccount()));
    }

    /**
     * Re-wraps the underlying FHIR resource of the fetched account in a new ServiceAccount.
     */
    public ServiceAccount getServiceAccount(final IdDt idDt) throws ServiceException {
        return new ServiceAccount(fhirServiceWrapper.readWithId(ServiceAccount.class, idDt)
                .getFhirResource());
    }

    /**
     * An empty set returns an immutable empty map without searching. The capacity is size*4/3 so
     * that the default 0.75 load factor fits every id; for 3 ids that gives 4 buckets, which hold
     * 3 entries before a resize. Keys are id parts, and ids with no match are simply absent from
     * the map.
     */
    public Map<String, ServiceAccount> findServiceAccountsFromIds(final Set<String> serviceAccountIds) throws ServiceException {
        if (serviceAccountIds.isEmpty()) return Collections.emptyMap();
        final Map<String, ServiceAccount> map = new HashMap<>(serviceAccountIds.size() * 4 / 3);
        for (final ServiceAccount p : fhirServiceWrapper.searchForType(ServiceAccount.class,
                FhirWrapper.RES_ID.matches().values(new ArrayList<>(serviceAccountIds)))) {
            map.put(p.getId().getIdPart(), new ServiceAccount(p.getFhirResource()));
        }
        return map;
    }

    /**
     * The role choices come from the value set at that reference. Each coding's code becomes the
     * DTO id, and its display is cast to String.
     */
    public List<SecurityRoleDTO> getCuraSecurityRoles() throws ServiceException {

        final ValueSet securityRolesValueSet = valueSetService.getValueSetByReference("http://curafhir.dk/vs/practitioner-security-role");
        final List<SecurityRoleDTO> securityRoleDTOS = new ArrayList<>();
        for (final Coding coding : (List<Coding>) securityRolesValueSet.getCodings()) {
            securityRoleDTOS.add(new SecurityRoleDTO(coding.getCode(), (String) coding.getDisplay()));
        }
        return securityRoleDTOS;
    }

    /**
     * The compartment choices come from the value set defined by SecurityOrgLabel.
     */
    public List<SecurityCompartmentDTO> getSecurityCompartments() throws ServiceException {
        return ServiceAccountMapper.assembleSecurityOrgLabel(valueSetService.getValueSetByDefinition(SecurityOrgLabel.class).getCodings());
    }

    /**
     * The role is built as a reference to Basic/code and counts as present when any existing
     * reference id equals it. The return value is true only when the role was added and saved.
     */
    public boolean addSecurityRole(final String serviceAccountId, final String codeFromValueSet) throws ServiceException {

        final Reference<CuraSecurityRole> securityRole = new Reference<>(new IdDt("Basic", codeFromValueSet));
        final ServiceAccount serviceAccount = fhirServiceWrapper.readWithId(ServiceAccount.class, new IdDt("Device", serviceAccountId));

        final boolean alreadyExists = serviceAccount.getSecurityRoles()
                .stream()
                .map(Reference::getId)
                .anyMatch(id -> id.equals(securityRole.getId()));

        if (!alreadyExists) {
            serviceAccount.addSecurityRole(securityRole);
            fhirServiceWrapper.saveResource(serviceAccount);
        }

        return !alreadyExists;
    }

    /**
     * The return value is true when at least one matching reference existed. In that case every
     * reference with that id is removed and the account is saved.
     */
    public boolean removeSecurityRole(final String serviceAccountId, final String codeFromValueSet) throws ServiceException {
        final Reference<CuraSecurityRole> securityRole = new Reference<>(new IdDt("Basic", codeFromValueSet));
        final ServiceAccount serviceAccount = fhirServiceWrapper.readWithId(ServiceAccount.class, new IdDt("Device", serviceAccountId));

        final boolean doesExist = serviceAccount.getSecurityRoles()
                .stream()
                .anyMatch(id -> id.getId().equals(securityRole.getId()));


        if (doesExist) {
            serviceAccount.setSecurityRoles(serviceAccount.getSecurityRoles()
                    .stream()
                    .filter(id -> !id.getId().equals(securityRole.getId()))
                    .collect(Collectors.toList()));
            fhirServiceWrapper.saveResource(serviceAccount);
        }

        return doesExist;
    }

    /**
     * Presence is decided by code alone, not by code system. The return value is true only when
     * the compartment was added and saved.
     */
    public boolean addCompartment(final String serviceAccountId, final String codeFromValueSet) throws ServiceException {

        final Coding<SecurityOrgLabel> securityOrgLabel = new Coding<>(SecurityOrgLabel.CODE_SYSTEM, codeFromValueSet);
        final ServiceAccount serviceAccount = fhirServiceWrapper.readWithId(ServiceAccount.class, new IdDt("Device", serviceAccountId));

        final boolean alreadyExists = serviceAccount.getSecurityCompartments()
                .stream()
                .anyMatch(id -> id.getCode().equals(securityOrgLabel.getCode()));

        if (!alreadyExists) {
            serviceAccount.addSecurityCompartment(securityOrgLabel);
            fhirServiceWrapper.saveResource(serviceAccount);
        }

        return !alreadyExists;
    }

    public boolean removeCompartment(final String serviceAccountId, final String codeFromValueSet) throws ServiceException {
        final Coding<SecurityOrgLabel> securityOrgLabel = new Coding<>(SecurityOrgLabel.CODE_SYSTEM, codeFromValueSet);
        final ServiceAccount serviceAccount = fhirServiceWrapper.readWithId(ServiceAccount.class, new IdDt("Device", serviceAccountId));

        final boolean doesExist = serviceAccount.getSecurityCompartments()
                .stream()
                .anyMatch(id -> id.getCode().equals(securityOrgLabel.getCode()));

        if (doesExist) {
            // Keeps each coding that is not equal, by Coding.equals, to the one built above. The
            // existence check above compares codes only.
            serviceAccount.setSecurityCompartments(serviceAccount.getSecurityCompartments()
                    .stream()
                    .filter(id -> !id.equals(securityOrgLabel))
                    .collect(Collectors.toList()));

            fhirServiceWrapper.saveResource(serviceAccount);

        }

        return doesExist;
    }

    /**
     * Replaces both lists wholesale with the contents of the body, so existing entries missing
     * from the body are dropped. The method returns true once the save completes; read or save
     * failures surface as ServiceException.
     */
    public boolean updateServiceAccount(final UpdateBody updateBody) throws ServiceException {

        final ServiceAccount serviceAccount = fhirServiceWrapper.readWithId(ServiceAccount.class, new IdDt("Device", updateBody.serviceAccountId));

        serviceAccount.setSecurityCompartments(updateBody.securityCompartments
                .stream()
                .map((t) -> {
                    // The compartment DTO's id is used as the coding code, under the
                    // SecurityOrgLabel code system.
                    final Coding<SecurityOrgLabel> coding = new Coding<>(SecurityOrgLabel.CODE_SYSTEM, t.getId());
                    coding.setDisplay(t.getDisplay());
                    return coding;
                })
                .collect(Collectors.toList()));

        // Example of the id cut: "Basic/x" gives "x" and "a/b/c" gives "b/c". With no slash,
        // indexOf returns -1, so substring(0) keeps the whole id.
        serviceAccount.setSecurityRoles(updateBody.securityRoles.stream()
                .map(item -> {
                    // The role id may be given as "Type/id"; only the id part is kept
                    final Reference<CuraSecurityRole> reference = new Reference<>(new IdDt("Basic",
                            item.getId().substring(item.getId().indexOf("/") + 1)));
                    reference.setDisplay(item.getSecurityRole());
                    return reference;
                })
                .collect(Collectors.toList()));
        // A single save writes both replaced lists together.
        fhirServiceWrapper.saveResource(serviceAccount);
        return true;
    }

    /**
     * Searches for accounts whose external flag matches exactly the string "true".
     */
    private List<ServiceAccount> getExternalFhirServiceAccount() throws ServiceException {
        return fhirServiceWrapper.searchForType(ServiceAccount.class, new ArrayList<>(),
                ServiceAccount.EXTERNAL.exactly().identifier(Boolean.toString(true)));
    }

}
