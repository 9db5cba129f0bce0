/*
 * Marks whether a timestamp records creation or the latest update.
 */
package com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto

enum class ClientTimestampType {
    CREATED,
    UPDATED
}
