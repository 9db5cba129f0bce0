package com.privivio.cura.kotlin.dataservice.coredataservice

import com.privivio.cura.kotlin.valuesets.dstu2.ParticipationStatusEnum

/**
 * Supplies fallback values when a required field is absent while building an entity; null means no
 * default is known.
 */
public object CoreInvalidEntityHandler : InvalidEntityHandler {

    override fun handleRequiredFieldMissing(className: String, fieldName: String): Any? {
        when (className) {
            "CuraAppointment.Participant" -> {
                when (fieldName) {
                    "status" -> return ParticipationStatusEnum.ACCEPTED
                }
            }
            "ElementDefinition.Base" -> {
                when (fieldName) {
                    "min" -> return 0
                    "max" -> return "1"
                }
            }
        }
        return null
    }
}
