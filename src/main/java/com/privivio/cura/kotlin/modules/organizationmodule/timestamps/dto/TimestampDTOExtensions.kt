/*
 * Renders a TimestampDTO as one localized line. The timestamp type and time are turned into
 * display text first. The user type then picks which resource format string receives them, with a
 * fallback text wherever the user is unknown.
 */
package com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto

import com.privivio.cura.kotlin.dataservice.coredataservice.resource.BaseResourceManager
import com.privivio.cura.kotlin.libraries.extensions.toDateTimeDisplayString
import com.privivio.cura.kotlin.modules.organizationmodule.user.UserTypeEnum

fun TimestampDTO.display(resourceManager: BaseResourceManager): String {
    val timestampType = when (timestampType) {
        ClientTimestampType.CREATED -> resourceManager.getString("timestamp_created")
        ClientTimestampType.UPDATED -> resourceManager.getString("timestamp_updated")
    }
    val time = time.toDateTimeDisplayString()
    // A null userName becomes the unknown text, so every format below still gets a name argument.
    val userName = userName ?: resourceManager.getString("timestamp_unknown")
    
    return when (this.userType) {
        UserTypeEnum.PRACTITIONER -> {
            val practitionerRole = this.practitionerRole
            val organizationName = this.organizationName
            
            // Role and organization are needed together; if either is null, the shorter format
            // drops both.
            if (practitionerRole != null && organizationName != null) {
                resourceManager.getString("timestamp_format", timestampType, time, userName, practitionerRole, organizationName)
            } else {
                resourceManager.getString("timestamp_format_without_roles_and_orgs", timestampType, time, userName)
            }
        }
        
        UserTypeEnum.SERVICE_ACCOUNT -> {
            // The service account label is passed as an extra argument after the user name.
            resourceManager.getString("timestamp_format_service_account", timestampType, time, userName, resourceManager.getString("timestamp_service_account"))
        }
        
        UserTypeEnum.CITIZEN -> {
            resourceManager.getString("timestamp_format_citizen", timestampType, time, userName)
        }
        
        UserTypeEnum.RELATED_PERSON, UserTypeEnum.DELEGATED_PERSON -> {
            resourceManager.getString("timestamp_format_on_behalf_of_citizen", timestampType, time, userName)
        }
        
        else -> {
            // Covers a null userType and any value not matched above, showing the unknown text
            // even when userName is set.
            resourceManager.getString("timestamp_format_citizen", timestampType, time, resourceManager.getString("timestamp_unknown"))
        }
    }
}
