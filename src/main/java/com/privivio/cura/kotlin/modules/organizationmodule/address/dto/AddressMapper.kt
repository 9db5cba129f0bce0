/*
 * Converts a nullable CuraAddress into an AddressDTO, copying city, postal code, country and use
 * unchanged.
 */
package com.privivio.cura.kotlin.modules.organizationmodule.address.dto

import com.privivio.cura.kotlin.core.model.CuraAddress
import com.privivio.cura.kotlin.modules.organizationmoduleapi.address.dto.AddressDTO

class AddressMapper {
    companion object {
        fun map(addressEntity: CuraAddress?): AddressDTO? {
            // Null input yields null, not an empty DTO.
            addressEntity ?: return null

            return AddressDTO().apply {
                // Only the first line is kept, so a null or empty line list leaves street null.
                street = addressEntity.line?.firstOrNull()
                city = addressEntity.city
                postalCode = addressEntity.postalCode
                country = addressEntity.country
                use = addressEntity.use
            }
        }
    }
}
