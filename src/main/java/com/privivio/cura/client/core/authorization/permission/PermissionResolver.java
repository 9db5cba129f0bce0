package com.privivio.cura.client.core.authorization.permission;

import com.privivio.cura.client.core.domain.practitioner.SecurityRoles;
import com.privivio.cura.client.core.usercontext.Permission;

import java.util.List;

/**
 * Resolves permissions against a practitioner's security roles. A permission is granted when the
 * practitioner holds any one of the security roles it names (e.g. FetchNSPMasterData with either
 * NSP role); a permission naming no roles is never granted.
 */
public final class PermissionResolver {

	private PermissionResolver() {
	}

	public static boolean hasPermission(SecurityRoles securityRoles, Permission permission) {
		// One of the named roles is enough.
		return securityRoles.hasAnySecurityRole(permission.getNecessarySecurityRoles());
	}

	/** True when at least one of the permissions is granted; an empty list gives false. */
	public static boolean hasAnyPermission(SecurityRoles securityRoles, List<Permission> permissions) {
		// Stops at the first granted permission.
		for (Permission permission : permissions) {
			if (hasPermission(securityRoles, permission)) {
				return true;
			}
		}
		return false;
	}

	/** True when every one of the permissions is granted; an empty list gives true. */
	public static boolean hasAllPermissions(SecurityRoles securityRoles, List<Permission> permissions) {
		// Stops at the first denied permission.
		for (Permission permission : permissions) {
			if (!hasPermission(securityRoles, permission)) {
				return false;
			}
		}
		return true;
	}
}
