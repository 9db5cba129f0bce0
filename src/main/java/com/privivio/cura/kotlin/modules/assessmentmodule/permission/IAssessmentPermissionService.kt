/*
 * Declares the FFB and ICS permission checks. Either one may throw PlatformServiceException
 * instead of returning a result.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.permission

import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException

interface IAssessmentPermissionService {
    @Throws(PlatformServiceException::class)
    fun hasFFBPermissions(): Boolean

    @Throws(PlatformServiceException::class)
    fun hasICSPermissions(): Boolean
}
