/*
 * Helpers over incoming communications that group them by topic id into a multimap and find the
 * latest sent timestamp.
 */
package com.privivio.cura.kotlin.modules.medcommodule.incomingcommunicationservice

import com.privivio.cura.kotlin.cura.model.IMedComIncomingCommunication
import com.privivio.cura.kotlin.libraries.extensions.ListExtension.Companion.toMultiMap
import com.privivio.cura.kotlin.libraries.extensions.MultiMap
import kotlinx.datetime.LocalDateTime

class IncomingCommunicationHelper {
    companion object {
        fun toTopicIdMultiMap(communications: List<IMedComIncomingCommunication>): MultiMap<String, IMedComIncomingCommunication> {
            // Communications without a topic id are filtered out first, so the throwing fallback
            // in the key selector is not reached.
            return communications
                    .filter { it.topicID != null }
                    .toMultiMap({ it.topicID ?: throw Exception("Required value for field topicID of type: ${String::class.simpleName} not found.") }, { it })
        }

        fun getLastSentCommunicationDate(incomingCommunications: List<IMedComIncomingCommunication>): LocalDateTime? {
            // Empty input is checked here because maxOf throws on an empty collection.
            return if(incomingCommunications.isEmpty()) {
                null
            } else {
                incomingCommunications.maxOf { it.sent }
            }
        }
    }
}
