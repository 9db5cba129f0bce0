/*
 * Declares a sealed, serializable root type shared by this package's model entities.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import kotlinx.serialization.Serializable

/**
 * Direct implementations must sit in this package and module, and each must be serializable.
 */
@Serializable
sealed interface CuraEntity : Entity
