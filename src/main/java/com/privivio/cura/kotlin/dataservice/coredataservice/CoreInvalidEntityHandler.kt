/*
 * Supplies fallback values when a required field is reported missing: a CuraAppointment
 * participant's status becomes ACCEPTED, an ElementDefinition base gets min 0 and max "1", and any
 * other class or field yields null.
 */
package com.privivio.cura.kotlin.dataservice.coredataservice

import com.privivio.cura.kotlin.valuesets.dstu2.ParticipationStatusEnum

public object CoreInvalidEntityHandler : InvalidEntityHandler {

    /**
     * The casts are unchecked, so the caller's T must match the returned type
     * (ParticipationStatusEnum, Int or String); otherwise the mismatch only surfaces where the
     * value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> handleRequiredFieldMissing(className: String, fieldName: String): T? {
        when (className) {
            "CuraAppointment.Participant" -> {
                when (fieldName) {
                    "status" -> return ParticipationStatusEnum.ACCEPTED as T
                }
            }
            "ElementDefinition.Base" -> {
                when (fieldName) {
                    "min" -> return 0 as T
                    "max" -> return "1" as T
                }
            }
        }
        return null
    }
}
