/*
 * Carries an ICS condition area, adding free-text resources and problems to the generic area
 * fields typed by level-1 codes.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions.dto

import com.privivio.cura.kotlin.modules.assessmentmodule.coding.valueset.ICSConditionValueSetLevel1

import java.io.Serializable

class ICSConditionAreaDTO : AssessmentConditionAreaDTO<ICSConditionValueSetLevel1>(), Serializable {
    var resources: String? = null
    var problems: String? = null
}
