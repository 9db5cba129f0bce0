package com.privivio.cura.kotlin.modules.citizensummarymodule.brief

import kotlinx.serialization.Serializable

/**
 * A labelled group of fields of one brief entity; the label is null for an unlabelled group.
 */
@Serializable
data class BriefFieldGroupDTO (
    val label: String? = null,
    val fields: List<BriefFieldDTO>? = null
)
