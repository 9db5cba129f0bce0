package com.privivio.cura.kotlin.modules.organizationmodule.serviceaccount.dto

import com.privivio.cura.kotlin.basictypes.types.Id
import java.io.Serializable

/**
 * A service account (a system user) by id and display name.
 */
data class ServiceAccountDTO(
    val id: Id,
    val name: String
) : Serializable
