/*
 * Defines a kotlinx-serializable brief entry whose properties all have defaults, so decoded input
 * may omit any of them; a missing important becomes false.
 */
package com.privivio.cura.kotlin.modules.citizensummarymodule.brief

import kotlinx.serialization.Serializable

@Serializable
data class BriefEntityDTO (
    val title: String? = null,
    val groups: List<BriefFieldGroupDTO>? = null,
    val contextInfo: String? = null,
    val unfinishedInfo: String? = null,
    val moreOfTheSameType: String? = null,
    val important: Boolean = false
)
