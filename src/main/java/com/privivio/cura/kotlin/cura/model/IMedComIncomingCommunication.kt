/*
 * Describes a received communication about a citizen. The sent time is always present, while the
 * received time and sender may be null, and topicID is the only mutable field. Its companion gives
 * search conditions on subject, sent time, received time and topic id.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.CuraExternalOrganization
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.StringCondition

import kotlinx.datetime.LocalDateTime

interface IMedComIncomingCommunication {
    val id: Id
    val received: LocalDateTime?
    val sender: Reference<CuraExternalOrganization>?
    val sent: LocalDateTime
    val subject: Reference<CuraCitizen>
    var topicID: String?

    companion object {
        val SP_SUBJECT = ReferenceCondition("subject")
        val SP_SENT = DateTimeCondition("sent")
        val SP_RECEIVED = DateTimeCondition("received")
        // Unlike the reference and date conditions above, this one matches the topic id as a
        // string.
        val SP_TOPIC_ID = StringCondition("topicID")
    }
}
