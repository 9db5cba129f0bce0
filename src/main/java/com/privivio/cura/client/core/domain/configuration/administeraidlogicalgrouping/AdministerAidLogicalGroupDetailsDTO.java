/*
 * Builds a details view of one aid kind group. Its member aid kinds become aid rows through the
 * grouping mapper, and its ISO groups become code DTOs; both lists keep the source order.
 */
package com.privivio.cura.client.core.domain.configuration.administeraidlogicalgrouping;

import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.resources.wrapper.DepotAidKindGroup;

import java.util.List;
import java.util.stream.Collectors;

public class AdministerAidLogicalGroupDetailsDTO {

    public List<AdministerAidLogicalGroupingAidDTO> aids;
    public List<CodeDTO> isoGroups;

    /**
     * Returns a new instance on every call. An empty member list or ISO group list gives an empty
     * list, not null.
     */
    public static AdministerAidLogicalGroupDetailsDTO map(DepotAidKindGroup depotAidKindGroup) {
        AdministerAidLogicalGroupDetailsDTO administerAidLogicalGroupDetailsDTO = new AdministerAidLogicalGroupDetailsDTO();
        administerAidLogicalGroupDetailsDTO.aids = AdministerAidLogicalGroupingAidDTOMapper.mapDTOsFromGroupMembers(depotAidKindGroup.getMembers());
        administerAidLogicalGroupDetailsDTO.isoGroups = depotAidKindGroup.getIsoGroups().stream().map(CodeDTO::mapDTO).collect(Collectors.toList());
        return administerAidLogicalGroupDetailsDTO;
    }

}
