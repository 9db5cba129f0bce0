/*
 * Holds one organization's id, optional sorId and sorType, name, address, contact details, parking
 * and office-hours text, and coordinates; it supports both kotlinx.serialization and Java
 * serialization.
 */
package com.privivio.cura.kotlin.modules.organizationmodule.organization.dto

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.modules.organizationmoduleapi.address.dto.AddressDTO
import kotlinx.serialization.Serializable

/**
 * Only id is required, and every other property defaults to null, so a partial record can be built
 * or decoded without those fields.
 */
@Serializable
data class CombinedOrganizationDTO(
    var id: Id,
    var sorId: String? = null,
    var sorType: String? = null,

    var name: String? = null,
    var address: AddressDTO? = null,

    var telephone: String? = null,
    var email: String? = null,
    var parkingInstructions: String? = null,
    var officeHours: String? = null,

    var latitude: Double? = null,
    var longitude: Double? = null,

    ) : java.io.Serializable
