/*
 * Pairs an organization id with a citizen id in one immutable, serializable value.
 */
package com.privivio.cura.kotlin.modules.masterdatamoduleapi.careprovider.dto

import com.privivio.cura.kotlin.basictypes.types.Id

import java.io.Serializable

data class CitizenCareProviderDTO(
    val organizationId: Id,
    val citizenId: Id
) : Serializable
