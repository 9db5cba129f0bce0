/*
 * Declares two Boolean permission checks with identical signatures, each taking a user context and
 * ISecurityRoleEnum roles.
 */
package com.privivio.cura.kotlin.modules.organizationmodule

import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.usercontext.IMultiplatformUserContext
import com.privivio.cura.kotlin.modules.organizationmodule.permission.ISecurityRoleEnum

interface IPermissionServiceAPI {
    /**
     * Same parameters as hasPermissions, so calling the wrong one compiles silently; the vararg
     * also accepts zero roles.
     */
    @Throws(PlatformServiceException::class)
    fun hasAnyPermissions(
        userContext: IMultiplatformUserContext,
        vararg permissions: ISecurityRoleEnum
    ): Boolean

    @Throws(PlatformServiceException::class)
    fun hasPermissions(
        userContext: IMultiplatformUserContext,
        vararg permissions: ISecurityRoleEnum
    ): Boolean
}
