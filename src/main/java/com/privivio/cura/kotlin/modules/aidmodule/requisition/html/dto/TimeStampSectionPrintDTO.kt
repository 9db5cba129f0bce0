/*
 * Holds the creator's and last updater's name, organization, role and timestamp for a printed
 * timestamp section, every field nullable and serializable both by kotlinx.serialization and by
 * Java.
 */
package com.privivio.cura.kotlin.modules.aidmodule.requisition.html.dto

import com.privivio.cura.kotlin.core.model.CuraTimestamp
import kotlinx.serialization.Serializable

@Serializable
data class TimeStampSectionPrintDTO(
    val createdUserName: String?,
    val createdUserOrganization: String?,
    val createdUserRole: String?,
    val createdTimestamp: CuraTimestamp?,
    val updatedUserName: String?,
    val updatedUserOrganization: String?,
    val updatedUserRole: String?,
    val updatedTimestamp: CuraTimestamp?
) : java.io.Serializable
