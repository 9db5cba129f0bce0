package com.privivio.cura.kotlin.modules.assessmentmodule.legacyconditions.dto.functioning

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIFunctioningImpactValueSet
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIIFunctioningLevelValueSet
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.FSIIISelfRelianceLevelValueSet
import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.LegacyFunctioningConditionValueSet
import com.privivio.cura.kotlin.modules.assessmentmodule.legacyconditions.dto.LegacyConditionDTO
import com.privivio.cura.kotlin.modules.curautilitiesmodule.unfinisheddocumentation.dto.UnfinishedDocumentationDTO
import com.privivio.cura.kotlin.modules.organizationmodule.followup.dto.FollowUpDTO
import com.privivio.cura.kotlin.modules.organizationmodule.followup.dto.LoadFollowupOutputDTO
import com.privivio.cura.kotlin.modules.organizationmodule.timestamps.dto.ClientTimestampsDTO
import java.io.Serializable
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime

/**
 * @property causeOfCondition Hvilke diagnoser, medicinske forhold eller andre ting den vurderes at have på.
 * @property severity Hvilken grad af funktionsnedsættelse den vurderes at have her og nu - når den registreres.
 * @property remarks Bemærkninger.
 * @property targetSeverity Til hvilken grad der vurderes mulig for borgeren at kunne fungere på et fastsat tidspunkt, fx 5 år frem i tid (Ramte organisatoriske normer)
 * @property selfAssessment Hvordan borgeren vurderer sin egen situation.
 * @property impact Hvor stor indvirkning funktionsområdet har på mulighederne for at imødekomme borgerens ønsker og interesser.
 */
data class LegacyFunctioningConditionDTO(
    override var id: Id,
    override var goalId: Id,
    override var clientTimestamps: ClientTimestampsDTO? = null,
    override var code: CodeDTO<LegacyFunctioningConditionValueSet>,
    override var citizenWish: String? = null,

    override var conditionReasons: List<CodeDTO<*>>? = null,
    override var followUp: FollowUpDTO? = null,
    override var evaluatedDate: LocalDate? = null,
    override var abatementDate: LocalDateTime? = null,
    override var unfinishedDocumentation: UnfinishedDocumentationDTO? = null,
    override var showFollowUpOutputs: Boolean? = null,
    override var followupOutputs: List<LoadFollowupOutputDTO>? = null,

    var causeOfCondition: String? = null,
    var remarks: String? = null,
    var selfAssessment: CodeDTO<FSIIISelfRelianceLevelValueSet>? = null,
    var impact: CodeDTO<FSIIIFunctioningImpactValueSet>? = null,
    var severity: CodeDTO<FSIIIFunctioningLevelValueSet>? = null,
    var targetSeverity: CodeDTO<FSIIIFunctioningLevelValueSet>? = null,
) : LegacyConditionDTO<LegacyFunctioningConditionValueSet>, Serializable {

}
