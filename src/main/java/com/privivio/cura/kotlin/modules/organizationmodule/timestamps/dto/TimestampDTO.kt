package com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto

import com.privivio.cura.kotlin.modules.organizationmodule.user.UserTypeEnum
import java.io.Serializable
import kotlinx.datetime.LocalDateTime

/*
    DTO representing timestamps
    @param timestampType - created | updated
    @param time - time and date
    @param userType - the type of user that made the timestamp
    @param isUserActive - if practitioner, then an active/inactive boolean
    @param userName - the name of user that made the timestamp
    @param userId - id of the user
    @param practitionerRole - practitioners role/title in an organisation
    @param organizationName - name of the organization the user worked for
 */
data class TimestampDTO(
    val id: String,
    val timestampType: ClientTimestampType,
    val time: LocalDateTime,
    var userType: UserTypeEnum? = null,
    var isUserActive: Boolean? = null,
    var userName: String? = null,
    var userId: String? = null,
    var practitionerRole: String? = null,
    var organizationName: String? = null
) : Serializable
