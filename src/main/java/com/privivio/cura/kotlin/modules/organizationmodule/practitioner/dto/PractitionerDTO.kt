/*
 * Serializable snapshot of a practitioner: its id, display name and active flag.
 */
package com.privivio.cura.kotlin.modules.organizationmodule.practitioner.dto

import com.privivio.cura.kotlin.basictypes.types.Id
import java.io.Serializable

data class PractitionerDTO(
    val id: Id,
    val name: String,
    val active: Boolean
) : Serializable
