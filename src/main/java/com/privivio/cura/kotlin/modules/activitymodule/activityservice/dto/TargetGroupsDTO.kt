/*
 * Carries an activity's coded target groups: one optional primary group plus a list that defaults
 * to empty, serializable through java.io.
 */
package com.privivio.cura.kotlin.modules.activitymodule.activityservice.dto

import com.privivio.cura.kotlin.libraries.coding.codingmodule.code.dto.CodeDTO
import com.privivio.cura.kotlin.modules.activitymodule.coding.valueset.ActivityTargetGroup
import java.io.Serializable

data class TargetGroupsDTO(
    val primaryTargetGroup: CodeDTO<ActivityTargetGroup>?,
    val targetGroups: List<CodeDTO<ActivityTargetGroup>> = emptyList(),
) : Serializable
