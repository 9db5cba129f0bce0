/*
 * Serializable carrier for an external organization: only the identifier is required, while name,
 * address and telephone default to null when absent.
 */
package com.privivio.cura.kotlin.modules.organizationmodule.externalorganization.dto

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.modules.organizationmoduleapi.address.dto.AddressDTO
import java.io.Serializable

data class ExternalOrganizationDTO(
        val id: Id,
        val name: String? = null,
        val address: AddressDTO? = null,
        val telephone: String? = null
) : Serializable
