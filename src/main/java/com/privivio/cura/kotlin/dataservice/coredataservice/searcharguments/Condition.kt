package com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments

import kotlinx.serialization.Serializable

/**
 * Sealed root of every search condition a SearchArgument holds.
 */
@Serializable
sealed interface Condition
