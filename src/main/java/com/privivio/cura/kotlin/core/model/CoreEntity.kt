/*
 * Sealed marker interface: only types in this module and package may implement it.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import kotlinx.serialization.Serializable

@Serializable
sealed interface CoreEntity : Entity
