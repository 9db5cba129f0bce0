/*
 * Serializable flag telling whether activities are mapped, false by default.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto

import java.io.Serializable

class ConditionMappingStatusDTO :Serializable {
    var hasMappedActivities : Boolean = false
}
