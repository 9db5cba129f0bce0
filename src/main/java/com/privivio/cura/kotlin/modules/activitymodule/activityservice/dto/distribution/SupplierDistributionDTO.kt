/*
 * Serializable carrier for one supplier's distribution entry, holding the supplier id plus an
 * optional amount, delegation flag, remark and competence level; the distribution id may be null.
 */
package com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.distribution

import com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.IdDTO
import com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto.amount.AmountDTO
import com.privivio.cura.kotlin.valuesets.ActivityCompetenceLevelValueSet
import java.io.Serializable

data class SupplierDistributionDTO(
    val distributionId: String?,
    val amount: AmountDTO?,
    val supplier: IdDTO,
    val delegated: Boolean?,
    val remark: String?,
    val competence: ActivityCompetenceLevelValueSet?
) : Serializable
