/*
 * Describes a communication request about a citizen, where the id, request time and subject are
 * read-only and the status and its free-text detail can be changed. Its companion gives search
 * conditions on subject and request time.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.valuesets.dstu2.CommunicationRequestStatusEnum

import kotlinx.datetime.LocalDateTime

interface IMedComCommunicationRequest {
    val id: Id
    val requestedOn: LocalDateTime?
    var status: CommunicationRequestStatusEnum
    /**
     * Nullable, so a status can be set without any detail text.
     */
    var statusDetails: String?
    val subject: Reference<CuraCitizen>

    companion object {
        val SP_SUBJECT = ReferenceCondition("subject")
        val SP_REQUESTEDON = DateTimeCondition("requestedOn")
    }
}
