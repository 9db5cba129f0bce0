/*
 * Holds one client's creation and update timestamps, both optional.
 */
package com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto

import java.io.Serializable

data class ClientTimestampsDTO(
    var clientCreatedTimestamp: TimestampDTO? = null,
    var clientUpdatedTimestamp: TimestampDTO? = null
) : Serializable
