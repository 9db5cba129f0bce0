package com.privivio.cura.kotlin.modules.observationmodule.observationservice.dto

import java.io.Serializable

/**
 * One titled group of an observation's fields; the title is null for an ungrouped observation.
 */
class DynamicObservationReadGroupDTO : Serializable {
    var title: String? = null
    /**
     * Defaults to null, not to an empty list, so readers have to check for null.
     */
    var fields: List<ObservationFieldDataDTO>? = null
}
