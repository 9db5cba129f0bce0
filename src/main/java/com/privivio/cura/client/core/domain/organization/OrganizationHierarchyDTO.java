/*
 * One organization in a hierarchy listing. It is linked to its parent by parentId and carries a
 * CVR number, properties and an active flag.
 */
package com.privivio.cura.client.core.domain.organization;

import com.privivio.cura.services.api.valuesets.OrganizationPropertyValueSet;

import java.util.List;

public class OrganizationHierarchyDTO {
    public OrganizationHierarchyDTO(String nameIn, String idIn, String parentIdIn, String CVRnumberIn, List<OrganizationPropertyValueSet> organizationPropertyValueSetsIn, Boolean isActiveIn) {
        name = nameIn;
        parentId = parentIdIn;
        id = idIn;
        // A null CVR number becomes an empty string and a null active flag becomes true, so
        // neither field is null right after construction. properties is stored exactly as passed
        // in.
        cvrNumber = CVRnumberIn != null ? CVRnumberIn : "";
        properties = organizationPropertyValueSetsIn;
        isActive = isActiveIn != null ? isActiveIn : true;
    }

    public String name;
    public String parentId;
    public String id;
    public String cvrNumber;
    public Boolean isActive;
    public List<OrganizationPropertyValueSet> properties;
}
