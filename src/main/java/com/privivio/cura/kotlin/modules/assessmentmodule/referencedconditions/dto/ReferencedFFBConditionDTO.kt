/*
 * Condition variant with three optional notes, one each from the professional, the citizen and
 * others, plus a list of sub-themes.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.ClientTimestampsDTO

import java.io.Serializable

class ReferencedFFBConditionDTO(
    id: Id,
    title: String,
    codeDTO: CodeDTO<*>,
    timestamps: ClientTimestampsDTO,
) : ReferencedConditionDTO(id, title, codeDTO, timestamps),
    Serializable {
    var noteFromProfessional: String? = null
    var noteFromCitizen: String? = null
    var noteFromOthers: String? = null
    /**
     * Nullable yet starts as an empty list, so readers must handle both null and empty.
     */
    var subThemes: List<ReferencedSubThemeDTO>? = emptyList()
}
