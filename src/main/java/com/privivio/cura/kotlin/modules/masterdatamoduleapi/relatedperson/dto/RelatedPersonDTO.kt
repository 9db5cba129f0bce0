/*
 * Carries one person related to a citizen as a serializable value, with contact details and the
 * relationship kept as optional text.
 */
package com.privivio.cura.kotlin.modules.masterdatamoduleapi.relatedperson.dto

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.modules.organizationmoduleapi.address.dto.AddressDTO
import java.io.Serializable

/**
 * Only id and citizenId must be given; every other field defaults to null, so callers must handle
 * a missing name, address or phone.
 */
data class RelatedPersonDTO(
    val id: Id,
    val citizenId: Id,
    val name: String? = null,
    val address: AddressDTO? = null,
    val relationship: String? = null,
    val homePhone: String? = null,
    val mobilePhone: String? = null,
    val workPhone: String? = null
) : Serializable
