/*
 * Lists the two validation errors about marking an area as not relevant.
 */
package com.privivio.cura.kotlin.modules.assessmentmodule.assessmentconditions

enum class ValidationErrors {
    AREA_CANNOT_BE_MARKED_AS_NOT_RELEVANT, AREA_IS_MARKED_AS_NOT_RELEVANT
}
