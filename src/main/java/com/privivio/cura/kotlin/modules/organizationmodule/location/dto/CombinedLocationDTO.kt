/*
 * Serializable snapshot of a location's display data, possibly taken from an external
 * organization; every field has a default, so callers may set only some of them.
 */
package com.privivio.cura.kotlin.modules.organizationmodule.location.dto

import com.privivio.cura.kotlin.modules.organizationmoduleapi.address.dto.AddressDTO

import java.io.Serializable

data class CombinedLocationDTO(
    val sorId: String? = null,
    val name: String? = null,
    val address: AddressDTO? = null,
    val telephone: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val parkingInstructions: String? = null,
    val isOwnHome: Boolean = false
) : Serializable
