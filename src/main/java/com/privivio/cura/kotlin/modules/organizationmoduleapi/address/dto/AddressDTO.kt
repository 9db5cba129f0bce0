/*
 * Holds a postal address whose fields are all mutable, optional and null by default.
 */
package com.privivio.cura.kotlin.modules.organizationmoduleapi.address.dto

import com.privivio.cura.kotlin.valuesets.dstu2.AddressUseEnum
import kotlinx.serialization.Serializable

/**
 * Marked for kotlinx serialization while also implementing java.io.Serializable.
 */
@Serializable
data class AddressDTO(
    var street: String? = null,
    var city: String? = null,
    var postalCode: String? = null,
    var country: String? = null,
    var use: AddressUseEnum? = null
) : java.io.Serializable
