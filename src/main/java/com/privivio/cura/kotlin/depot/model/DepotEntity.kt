/*
 * Sealed, serializable marker type grouping depot model classes under Entity.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import kotlinx.serialization.Serializable

@Serializable
sealed interface DepotEntity: Entity
