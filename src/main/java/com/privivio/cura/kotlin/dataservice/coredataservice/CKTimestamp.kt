/*
 * Holds four optional timestamps (server and client, created and updated), each null by default.
 */
package com.privivio.cura.kotlin.dataservice.coredataservice

import com.privivio.cura.kotlin.core.model.CuraTimestamp
import kotlinx.serialization.Serializable

/**
 * Supports both kotlinx and Java serialization.
 */
@Serializable
data class CKTimestamp(
    var serverCreated: CuraTimestamp? = null,
    var serverUpdated: CuraTimestamp? = null,
    var clientCreated: CuraTimestamp? = null,
    var clientUpdated: CuraTimestamp? = null
) : java.io.Serializable
