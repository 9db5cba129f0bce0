/*
 * Holds one waiting-list record: a required status plus optional dates, priority, place and
 * paying-promise fields, each defaulting to null so only the status must be given.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.valuesets.WaitingListStatusEnum
import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization generates the serializer at compile time, so every property type,
 * including LocalDate and the enum, must be serializable.
 */
@Serializable
data class WaitingListInformation(
    override var id: String? = null,
    var waitingListStatus: WaitingListStatusEnum,

    var approvalDate: LocalDate? = null,
    var deadline: LocalDate? = null,
    var endDate: LocalDate? = null,
    var payingPromiseReceived: LocalDate? = null,
    var payingPromiseRequired: Boolean? = null,
    var priority: Int? = null,
    var startDate: LocalDate? = null,
    var waitingFromDate: LocalDate? = null,
    var waitingPlace: String? = null
) : BasicElement {

    /**
     * As an EntityCompanion, the companion gives the type fixed profile and name strings,
     * reachable through the class name without an instance.
     */
    companion object : EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/x/CuraCase/waitingListInformation"
        override val fhirName: String = "waitingListInformation"
        /**
         * Same value as fhirName.
         */
        override val fhirId: String = "waitingListInformation"
    }
}
