/*
 * Converts follow-up role configuration between the service wrapper and its DTO and delegates the
 * role lists to FollowUpRolesDTOMapper. unmapDTO does not create a configuration; it writes into
 * one the caller supplies.
 */
package com.privivio.cura.client.core.domain.organization;

import com.privivio.cura.client.core.domain.followup.role.FollowUpRolesDTOMapper;
import com.privivio.cura.services.api.resources.wrapper.common.FollowUpRolesConfiguration;

import java.util.Collections;

public class FollowUpRolesConfigurationDTOMapper {

  public static FollowUpRolesConfigurationDTO map(FollowUpRolesConfiguration followUpRolesConfiguration) {
    FollowUpRolesConfigurationDTO dto = new FollowUpRolesConfigurationDTO();

    // A null flag on the configuration reads as false.
    dto.noFollowUpRoles = Boolean.TRUE.equals(followUpRolesConfiguration.getNoFollowUpRoles());

    dto.followUpRolesDTO = FollowUpRolesDTOMapper.map(followUpRolesConfiguration);

    return dto;
  }

  /**
   * A null DTO returns at once and leaves the target configuration unchanged.
   */
  public static void unmapDTO(FollowUpRolesConfigurationDTO followUpRolesConfigurationDTO, FollowUpRolesConfiguration followUpRolesConfiguration) {
    if (followUpRolesConfigurationDTO == null) {
      return;
    }

    followUpRolesConfiguration.setNoFollowUpRoles(followUpRolesConfigurationDTO.noFollowUpRoles);

    // When no roles are wanted, both role lists are emptied and followUpRolesDTO is ignored, so
    // stale roles are not saved alongside the flag.
    if(followUpRolesConfigurationDTO.noFollowUpRoles) {
      // Unset the roles
      followUpRolesConfiguration.setAllowedFollowUpUserRoles(Collections.emptyList());
      followUpRolesConfiguration.setAllowedFollowUpPractitionerRoles(Collections.emptyList());

      return;
    }

    FollowUpRolesDTOMapper.unmapDTO(followUpRolesConfigurationDTO.followUpRolesDTO, followUpRolesConfiguration);
  }
}
