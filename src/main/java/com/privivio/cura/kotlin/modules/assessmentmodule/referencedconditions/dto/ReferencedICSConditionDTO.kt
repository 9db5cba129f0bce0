/*
 * Extends ReferencedConditionDTO with ICS-specific data: free-text notes from the child, the
 * parents, others and the professional, plus a score from the ICS functioning level value set. The
 * id, title, code and timestamps pass straight to the parent constructor. The extra properties are
 * declared outside the constructor, so each one starts null and must be assigned after the object
 * is built.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.ICSFunctioningLevelValueSet
import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.ClientTimestampsDTO
import java.io.Serializable

class ReferencedICSConditionDTO(
    id: Id,
    title: String,
    codeDTO: CodeDTO<*>,
    timestamps: ClientTimestampsDTO,
): ReferencedConditionDTO(id, title, codeDTO, timestamps), Serializable {
    var noteFromChild: String? = null

    var noteFromParents: String? = null

    var noteFromOthers: String? = null

    var noteFromProfessional: String? = null

    var score: CodeDTO<ICSFunctioningLevelValueSet>? = null
}
