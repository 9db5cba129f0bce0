/*
 * Condition variant whose current severity and target severity are both codes typed to
 * FSIIIFunctioningLevelValueSet, alongside an optional follow-up and notes; every added field
 * starts null.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIFunctioningLevelValueSet
import com.privivio.cura.kotlin.modules.organizationmodule.followup.dto.FollowUpDTO
import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.ClientTimestampsDTO

import java.io.Serializable

class ReferencedFSIIIFunctioningConditionDTO(
    id: Id,
    title: String,
    codeDTO: CodeDTO<*>,
    timestamps: ClientTimestampsDTO,
) : ReferencedConditionDTO(id, title, codeDTO, timestamps),
    Serializable {
    var severity: CodeDTO<FSIIIFunctioningLevelValueSet>? = null
    var followUp: FollowUpDTO? = null
    var notes: String? = null
    /**
     * Set independently of severity; nothing here checks that the two codes differ or are ordered.
     */
    var targetSeverity: CodeDTO<FSIIIFunctioningLevelValueSet>? = null
}
