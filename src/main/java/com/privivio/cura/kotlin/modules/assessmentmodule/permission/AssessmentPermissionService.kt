/*
 * Tells whether the current user may access FFB or ICS conditions by asking the permission service
 * about the matching reader and writer roles. Each check needs a user context. Without one it
 * throws PlatformServiceException instead of returning false.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.permission

import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.usercontext.IMultiplatformUserContext
import com.privivio.cura.kotlin.modules.organizationmodule.IPermissionServiceAPI
import kotlin.reflect.KProperty

class AssessmentPermissionService(
    val userContext: IMultiplatformUserContext?,
    val permissionService: IPermissionServiceAPI,
) : IAssessmentPermissionService {
    @Throws(PlatformServiceException::class)
    override fun hasFFBPermissions(): Boolean {
        // The property reference is used only for its name in the error message. resourceId is
        // null here, so the message ends with "resource: null".
        val nonNullUserContext =
            notNull(::userContext, userContext, null)
        // hasAnyPermissions is asked about both the reader and the writer role, so either role can
        // grant access.
        return permissionService.hasAnyPermissions(
            nonNullUserContext,
            AssessmentSecurityRole.FFB_CONDITIONS_READER,
            AssessmentSecurityRole.FFB_CONDITIONS_WRITER,
        )
    }

    @Throws(PlatformServiceException::class)
    override fun hasICSPermissions(): Boolean {
        val nonNullUserContext = notNull(::userContext, userContext, null)
        return permissionService.hasAnyPermissions(
            nonNullUserContext,
            AssessmentSecurityRole.ICS_CONDITIONS_READER,
            AssessmentSecurityRole.ICS_CONDITIONS_WRITER,
        )
    }
}

/**
 * The value of a required field, or a PlatformServiceException naming the field and the resource.
 */
@Throws(PlatformServiceException::class)
private fun <T : Any> notNull(field: KProperty<T?>, value: T?, resourceId: String?): T =
    value ?: throw PlatformServiceException(
        "Required value for field: ${field.name} not found for resource: $resourceId"
    )
