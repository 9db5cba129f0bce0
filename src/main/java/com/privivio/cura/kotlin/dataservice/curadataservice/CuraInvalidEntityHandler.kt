/*
 * Supplies fallback values, chosen by class name and field name, when a required field is reported
 * missing. Any unlisted pair, including an unlisted field of a listed class, gets null.
 */
package com.privivio.cura.kotlin.dataservice.curadataservice

import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.dataservice.coredataservice.InvalidEntityHandler
import com.privivio.cura.kotlin.valuesets.dstu2.ParticipationStatusEnum

object CuraInvalidEntityHandler : InvalidEntityHandler {
    @Suppress("UNCHECKED_CAST")
    override fun <T> handleRequiredFieldMissing(className: String, fieldName: String): T? {

        // Types differ per pair and the cast is unchecked, so the caller must expect the matching
        // type. ElementDefinition.Base min gives Int 0 and max gives String "1"; each allergy
        // class's substance gives an all-null CodeableConcept.
        when (className) {
            "ElementDefinition.Base" -> when (fieldName) {
                "min" -> return 0 as T
                "max" -> return "1" as T
            }
            "CuraAppointment.Participant" -> when (fieldName) {
                "status" -> return ParticipationStatusEnum.ACCEPTED as T
            }
            "CuraOtherAllergyIntolerance" -> when (fieldName) {
                "substance" -> return CodeableConcept(null, null, null) as T
            }
            "CuraDrugAllergyIntolerance" -> when (fieldName) {
                "substance" -> return CodeableConcept(null, null, null) as T
            }
        }
        return null
    }
}
