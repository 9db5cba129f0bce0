/*
 * Immutable, serializable value object pairing two required identifiers with an optional name,
 * address, relationship text and three phone numbers.
 */
package com.privivio.cura.kotlin.modules.masterdatamoduleapi.delegatedperson.dto

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.modules.organizationmoduleapi.address.dto.AddressDTO
import java.io.Serializable

/**
 * Only the two ids are required, so callers may pass just those. Java serialization succeeds only
 * if the held Id and AddressDTO objects are serializable too.
 */
data class DelegatedPersonDTO(
    val id: Id,
    val citizenId: Id,
    val name: String? = null,
    val address: AddressDTO? = null,
    val relationship: String? = null,
    val homePhone: String? = null,
    val mobilePhone: String? = null,
    val workPhone: String? = null
) : Serializable
