package com.privivio.cura.kotlin.modules.organizationmodule.permission

/**
 * Represents a security role, to be used with [IMultiplatformUserContext] to key in on different permissions.
 */
interface ISecurityRoleEnum {
    /**
     * Compared verbatim against the user's security role ids; matching is exact and
     * case-sensitive.
     */
    val id: String
}
