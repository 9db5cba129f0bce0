/*
 * Holds a serializable item: a required id plus two optional text fields, all declared var so they
 * can change after construction.
 */
package com.privivio.cura.kotlin.modules.legacymedicationmodule.medicationservice.dto

import com.privivio.cura.kotlin.basictypes.types.Id
import java.io.Serializable

data class GeneralMedicineItemDTO(
    var id: Id,
    var administration: String? = null,
    var orderingAndDelivering: String? = null
) : Serializable
