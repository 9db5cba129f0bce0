/*
 * Describes a citizen by id, identification text and name, with an optional nested address.
 */
package com.privivio.cura.kotlin.modules.masterdatamoduleapi.citizen.dto

import com.privivio.cura.kotlin.basictypes.types.Id

import java.io.Serializable

/**
 * Only id is required. copy() shares the same address object, so changing it through one copy
 * changes both.
 */
data class KMPCitizenDTO(
    var id: Id,
    var identification: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var address: CitizenAddressDTO? = null
) : Serializable
