/*
 * Checks the practitioner security role ids on a user context against the requested roles by
 * comparing each role's id. hasPermissions needs every requested id to be present, while
 * hasAnyPermissions needs at least one.
 */
package com.privivio.cura.kotlin.modules.organizationmodule.permission

import com.privivio.cura.kotlin.dataservice.coredataservice.usercontext.IMultiplatformUserContext
import com.privivio.cura.kotlin.modules.organizationmodule.IPermissionServiceAPI

class PermissionService : IPermissionServiceAPI {
    override fun hasPermissions(userContext: IMultiplatformUserContext, vararg permissions: ISecurityRoleEnum): Boolean {
        // An empty request passes before any roles are read, so even a user with no roles gets
        // true.
        if (permissions.isEmpty()) return true
        val userRoles = userContext.kotlinPractitionerSecurityRoleIds
        // Null or empty user roles fail any non-empty request.
        if (userRoles.isNullOrEmpty())
            return false
        // Example: with roles {A, B}, requesting A and C gives false here but true in
        // hasAnyPermissions.
        return userRoles.containsAll(permissions.map { it.id })
    }

    override fun hasAnyPermissions(userContext: IMultiplatformUserContext, vararg permissions: ISecurityRoleEnum): Boolean {
        if (permissions.isEmpty()) return true
        val userRoles = userContext.kotlinPractitionerSecurityRoleIds
        if (userRoles.isNullOrEmpty())
            return false
        val requestedRoles = permissions.map { it.id }
        return userRoles.intersect(requestedRoles.toSet()).isNotEmpty()

    }

    
}
