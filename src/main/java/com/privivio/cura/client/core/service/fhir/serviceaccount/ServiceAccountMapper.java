/*
 * Converts service-account resources, their security role references and their compartment codings
 * into DTOs for the client. Each public list method streams its input through a private
 * single-item converter and collects the results, in order, into a new list. Nothing is cached or
 * shared between calls, and a null input list throws NullPointerException at stream().
 */
package com.privivio.cura.client.core.service.fhir.serviceaccount;

import com.privivio.cura.client.core.service.fhir.serviceaccount.dto.SecurityCompartmentDTO;
import com.privivio.cura.client.core.service.fhir.serviceaccount.dto.SecurityRoleDTO;
import com.privivio.cura.client.core.service.fhir.serviceaccount.dto.ServiceAccountDTO;
import com.privivio.cura.services.api.realvaluesets.SecurityOrgLabel;
import com.privivio.cura.services.api.resources.wrapper.CuraSecurityRole;
import com.privivio.cura.services.api.resources.wrapper.ServiceAccount;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.List;
import java.util.stream.Collectors;

/*
 Assemble the list of ServiceAccountDTO object.
 */
public class ServiceAccountMapper {

    /**
     * The private constructor stops instantiation, since every member is static.
     */
    private ServiceAccountMapper() {
    }

    public static List<ServiceAccountDTO> assembleServiceAccountList(final List<ServiceAccount> serviceAccounts) {
        return serviceAccounts.stream()
                .map(ServiceAccountMapper::assembleServiceAccount)
                .collect(Collectors.toList());
    }

    /**
     * Copies the id part, the display name, the mapped compartments and roles, and the identifier
     * value as the client id. The status enum becomes its name, or null when no status is set.
     */
    private static ServiceAccountDTO assembleServiceAccount(final ServiceAccount serviceAccount) {
        final ServiceAccountDTO serviceAccountDTO = new ServiceAccountDTO();
        serviceAccountDTO.setId(serviceAccount.getId().getIdPart());
        serviceAccountDTO.setDisplayName(serviceAccount.getDisplayName());
        serviceAccountDTO.setCompartments(securityCompartment(serviceAccount.getSecurityCompartments()));
        serviceAccountDTO.setSecurityRoles(assembleSecurityRoleList(serviceAccount.getSecurityRoles()));
        serviceAccountDTO.setClientId(serviceAccount.getIdentifier().getValue());
        serviceAccountDTO.setStatus(serviceAccount.getStatus() == null ? null : serviceAccount.getStatus().name());
        return serviceAccountDTO;
    }

    /**
     * The DTO keeps only the id part of the reference plus its display; the resource type is
     * dropped.
     */
    private static SecurityRoleDTO assembleSecurityRole(final Reference<CuraSecurityRole> curaSecurityRole) {
        return new SecurityRoleDTO(curaSecurityRole.getId().getIdPart(), curaSecurityRole.getDisplay());
    }

    public static List<SecurityRoleDTO> assembleSecurityRoleList(final List<Reference<CuraSecurityRole>> curaSecurityRoles) {
        return curaSecurityRoles.stream()
                .map(ServiceAccountMapper::assembleSecurityRole)
                .collect(Collectors.toList());
    }

    private static SecurityCompartmentDTO assembleSecurityCompartment(final String id, final String securityCompartment) {
        return new SecurityCompartmentDTO(id, securityCompartment);
    }

    /**
     * The DTO id is the coding's code, not a resource id, and the display is carried over
     * unchanged.
     */
    public static List<SecurityCompartmentDTO> assembleSecurityOrgLabel(final List<Coding<SecurityOrgLabel>> securityCompartmentList) {
        return securityCompartmentList.stream()
                .map(curaSecurityRole -> assembleSecurityCompartment(curaSecurityRole.getCode(), curaSecurityRole.getDisplay()))
                .collect(Collectors.toList());
    }

    /**
     * Does the same mapping as assembleSecurityOrgLabel, but for the untyped codings stored on an
     * account.
     */
    private static List<SecurityCompartmentDTO> securityCompartment(final List<Coding> securityCompartmentList) {
        return securityCompartmentList.stream()
                .map(curaSecurityRole -> assembleSecurityCompartment(curaSecurityRole.getCode(), curaSecurityRole.getDisplay()))
                .collect(Collectors.toList());
    }

}
