/*
 * Declares a service for an organization hierarchy that is set up from a practitioner and a home
 * organization reference. Its queries return the hierarchy as references, as loaded organizations,
 * or as id strings, and it has a method to clear it. Methods that may load organizations declare
 * ServiceException. toMap is the only member with a body here.
 */
package com.privivio.cura.client.core.service.security;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

public interface LoginHierarchyService {
    void initializeLoginHierarchy(CuraPractitioner practitioner, Reference<CuraOrganization> loginHomePractitionerRoleOrganization) throws ServiceException;

    List<Reference<CuraOrganization>> getLoginOrganizationHierarchyAsIds();

    void clearLoginHierarchy();

    List<CuraOrganization> getRelevantOrganizationHierarchy() throws ServiceException;

    List<Reference<CuraOrganization>> getCareHomeHierarchy();

    List<CuraOrganization> getParentOrganizationHierarchy() throws ServiceException;

    List<String> getRelevantOrganizationHierarchyForSearch();

    /**
     * Keys each organization by its id part, in iteration order. A later organization with the
     * same id part replaces the earlier value but keeps the first one's position. A null
     * collection gives an empty map, and a null element throws NullPointerException. Example:
     * organizations A(1), B(2), C(1) give {1=C, 2=B}.
     */
    static LinkedHashMap<String, CuraOrganization> toMap(Collection<CuraOrganization> organizations) {
        LinkedHashMap<String, CuraOrganization> organizationLinkedHashMap = new LinkedHashMap<>();
        if (organizations != null) {
            for (CuraOrganization organization : organizations) {
                organizationLinkedHashMap.put(organization.getId().getIdPart(), organization);
            }
        }
        return organizationLinkedHashMap;
    }

    List<Reference<CuraOrganization>> getParentOrganizationHierarchyAsIds();

    List<CuraOrganization> getOrganizations() throws ServiceException;

    boolean isOrganizationInRelevancyHierarchy(Reference<CuraOrganization> requestingOrganization);

    boolean isOnCareHome();

    boolean isHierarchyInitialized();

    List<String> getRelevantOrganizationHierarchyIdParts();

    CuraOrganization getParentAuthoritySupplierOrganization() throws ServiceException;

    CuraOrganization getParentActivitySupplierOrganization() throws ServiceException;

    boolean isBelowAnActivitySupplierOrganization();

    boolean isOnTopCareHomeOrganization(Reference<CuraOrganization> organization);

    List<CuraOrganization> getChildOrganizationFor(Reference<CuraOrganization> organizationReference) throws ServiceException;

    boolean isParentAuthorityOrganization();

    FHIRId getParentActivitySupplierId();
}
