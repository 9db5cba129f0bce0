/*
 * Serializable carrier of a practitioner's id, name, active flag and login organization ids, which
 * default to an empty list.
 */
package com.privivio.cura.kotlin.modules.organizationmodule.emergencyrecord.dto

import com.privivio.cura.kotlin.basictypes.types.Id

import java.io.Serializable

data class EmergencyRecordPractitionerDTO(
    val id: Id,
    val name: String,
    val active: Boolean,
    val loginOrganizationIds: List<Id> = listOf()
) : Serializable
