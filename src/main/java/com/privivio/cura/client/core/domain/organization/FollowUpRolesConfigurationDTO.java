/*
 * Serializable holder that pairs a no-follow-up-roles flag with the role selection mapped by
 * FollowUpRolesConfigurationDTOMapper.
 */
package com.privivio.cura.client.core.domain.organization;

import com.privivio.cura.client.core.domain.followup.role.FollowUpRolesDTO;

import java.io.Serializable;

public class FollowUpRolesConfigurationDTO implements Serializable {

  public boolean noFollowUpRoles;

  public FollowUpRolesDTO followUpRolesDTO;

}
