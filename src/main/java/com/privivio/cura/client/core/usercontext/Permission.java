/*
 * Contract for anything that can report the security roles it requires.
 */
package com.privivio.cura.client.core.usercontext;

import com.privivio.cura.services.api.securityroles.SecurityRole;

import java.util.List;

public interface Permission {
    List<SecurityRole> getNecessarySecurityRoles();
}
