/*
 * Holds a citizen's postal address as optional, mutable text fields plus two privacy flags.
 */
package com.privivio.cura.kotlin.modules.masterdatamoduleapi.citizen.dto

import java.io.Serializable

/**
 * Both privacy flags default to false when they are not given.
 */
data class CitizenAddressDTO(
    var streetName: String? = null,
    var zipCode: String? = null,
    var city: String? = null,
    var isAddressProtected: Boolean = false,
    var isAddressHidden: Boolean = false
) : Serializable
