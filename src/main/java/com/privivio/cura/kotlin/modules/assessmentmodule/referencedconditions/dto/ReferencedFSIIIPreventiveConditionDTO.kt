/*
 * Condition variant with an optional follow-up and notes, both null until assigned after
 * construction; the fields match the health and training variants, though the types stay distinct.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.modules.organizationmodule.followup.dto.FollowUpDTO
import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.ClientTimestampsDTO

import java.io.Serializable

class ReferencedFSIIIPreventiveConditionDTO(
    id: Id,
    title: String,
    codeDTO: CodeDTO<*>,
    timestamps: ClientTimestampsDTO,
) : ReferencedConditionDTO(id, title, codeDTO, timestamps),
    Serializable {
    var followUp: FollowUpDTO? = null
    var notes: String? = null
}
