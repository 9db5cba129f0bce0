/*
 * Holds only a request's id and implements Java Serializable.
 */
package com.privivio.cura.kotlin.modules.requestcasemodule.dto

import com.privivio.cura.kotlin.basictypes.types.Id
import java.io.Serializable

data class RequestDTO(
    val id: Id,
) : Serializable
