/*
 * Converts a CuraAddress into a CitizenAddressDTO, passing the protection flag through and always
 * setting isAddressHidden to false.
 */
package com.privivio.cura.kotlin.modules.masterdatamodule.citizen.dto

import com.privivio.cura.kotlin.core.model.CuraAddress
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.citizen.dto.CitizenAddressDTO

class AddressDTOMapper {
    companion object {
        fun map(
            address: CuraAddress,
            isAddressProtected: Boolean,
        ): CitizenAddressDTO {
            // Only the first address line is kept; a null or empty line list, like a missing
            // postal code or city, yields an empty string.
            val firstLine = address.line?.getOrNull(0) ?: ""
            val postalCode = address.postalCode ?: ""
            val city = address.city ?: ""

            return CitizenAddressDTO(
                streetName = firstLine,
                zipCode = postalCode,
                city = city,
                isAddressProtected = isAddressProtected,
                isAddressHidden = false
            )
        }
    }
}
