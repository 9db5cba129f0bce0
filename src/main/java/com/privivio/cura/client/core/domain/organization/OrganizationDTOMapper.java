/*
 * Converts a CuraOrganization into an OrganizationDTO. It wraps the id in a FHIRId and hands the
 * address to AddressDTOMapper.
 */
package com.privivio.cura.client.core.domain.organization;

import com.privivio.cura.client.core.domain.common.AddressDTOMapper;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;

public class OrganizationDTOMapper {

    public static OrganizationDTO map(CuraOrganization curaOrganization) {
        OrganizationDTO dto = new OrganizationDTO();
        // curaOrganization must be non-null, since its getters are called directly.
        dto.id = new FHIRId(curaOrganization.getId());
        dto.name = curaOrganization.getName();
        dto.address = AddressDTOMapper.toDTO(curaOrganization.getAddress());
        return dto;
    }
}
