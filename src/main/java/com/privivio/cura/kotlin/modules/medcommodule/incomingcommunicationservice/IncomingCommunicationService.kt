/*
 * Searches for and deletes incoming communications of citizens through the entity services. Both
 * search methods use a flag to pick the always-online service or the ordinary one, build a search
 * argument from a FHIR profile and citizen conditions, and return either a topic-id multimap built
 * by IncomingCommunicationHelper or a plain list. Deleting a clinical email reads it, refuses
 * unless its topic id is blank and its id type is Communication, then saves related tasks and the
 * message in one transaction. The task service is created on first use through the supplied
 * provider.
 */
package com.privivio.cura.kotlin.modules.medcommodule.incomingcommunicationservice

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.cura.model.CuraClinicalEmail
import com.privivio.cura.kotlin.cura.model.CuraEntity
import com.privivio.cura.kotlin.cura.model.IMedComIncomingCommunication
import com.privivio.cura.kotlin.cura.model.MedcomCareCommunication
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityTransaction
import com.privivio.cura.kotlin.dataservice.coredataservice.IAbstractEntityService
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchArgument
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraAlwaysOnlineEntityService
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraEntityService
import com.privivio.cura.kotlin.libraries.extensions.MultiMap
import com.privivio.cura.kotlin.modules.taskmoduleapi.ISimpleTaskServiceAPI
import kotlinx.datetime.LocalDateTime
import kotlin.reflect.KClass

class IncomingCommunicationService(
        private val curaEntityService: ICuraEntityService,
        private val curaAlwaysOnlineEntityService: ICuraAlwaysOnlineEntityService,
        private val simpleTaskServiceProvider: () -> ISimpleTaskServiceAPI
) {

        /**
         * Created lazily, so the provider is invoked at most once and only when a deletion first
         * needs the task service.
         */
        private val simpleTaskService: ISimpleTaskServiceAPI by lazy {
                simpleTaskServiceProvider.invoke()
        }

        /**
         * Takes the communication class as its caller holds it (any incoming communication type);
         * every such type is a CuraEntity, which the search needs.
         */
        @Suppress("UNCHECKED_CAST")
        fun getIncomingCommunicationsByCitizenIdsAndTopicIds(incomingCommunicationType: KClass<out IMedComIncomingCommunication>,
                                                                 fhirProfile: String,
                                                                 citizenIds: List<Id>,
                                                                 topicIds: Set<String>,
                                                                 alwaysOnline: Boolean) : MultiMap<String, IMedComIncomingCommunication> {

                // When alwaysOnline is true the always-online service is searched; otherwise the
                // ordinary entity service is used.
                val service: IAbstractEntityService = if (alwaysOnline) curaAlwaysOnlineEntityService else curaEntityService
                val searchArgument = SearchArgument().also {
                        it.mainProfile = fhirProfile
                        // Both conditions are added in one call: the subject must be among
                        // citizenIds and the topic id among topicIds.
                        it.addCondition(IMedComIncomingCommunication.SP_SUBJECT.hasAnyOfIds(citizenIds), IMedComIncomingCommunication.SP_TOPIC_ID.hasValues(topicIds.toList()))
                }

                // The cast lets the search accept the narrower communication class; the results
                // are cast back to the communication interface before being grouped by topic.
                val list = service.search(incomingCommunicationType as KClass<CuraEntity>, searchArgument)
                return IncomingCommunicationHelper.toTopicIdMultiMap(list.map { it as IMedComIncomingCommunication })
        }

        fun <T> getIncomingCommunicationsByCitizenIdAndReceivedDate(
                citizenId: Id,
                incomingCommunicationType: KClass<T>,
                fhirProfile: String,
                fromDate: LocalDateTime,
                alwaysOnline: Boolean
        ) : List<IMedComIncomingCommunication>
                where T: CuraEntity, T: IMedComIncomingCommunication {

                val service: IAbstractEntityService = if (alwaysOnline) curaAlwaysOnlineEntityService else curaEntityService
                val searchArgument = SearchArgument()
                searchArgument.mainProfile = fhirProfile
                searchArgument.addCondition(IMedComIncomingCommunication.SP_SUBJECT.hasId(citizenId))
                // The date bound is inclusive, so communications received exactly at fromDate are
                // returned.
                searchArgument.addCondition(IMedComIncomingCommunication.SP_RECEIVED.afterOrEquals(fromDate))

                // The type bound already guarantees a CuraEntity here, so unlike the topic search
                // no unchecked cast is needed.
                return service.search(incomingCommunicationType, searchArgument)
        }

  /**
   * Only clinical emails without a topic id can be deleted here; both checks run before any
   * transaction is built, so nothing is deleted when one fails.
   */
  internal fun deleteIncomingClinicalEmailById(citizenId: Id, messageId: Id) {
    val message = curaEntityService.read(CuraClinicalEmail::class, messageId)

    if(!message.topicID.isNullOrBlank()) {
      throw IllegalStateException("Cannot be deleted. message topicId is not null or blank. topicId = ${message.topicID}, messageId = $messageId, citizenId = $citizenId")
    }

    // Deletion is also refused unless the id type is exactly Communication.
    if(message.id.type != "Communication") {
      throw IllegalStateException("Cannot be deleted. message.id.type != Communication. messageId = $messageId, citizenId = $citizenId")
    }

    // Related tasks and the message are collected in one transaction so that a single save call
    // persists them together.
    val transaction = EntityTransaction()
    simpleTaskService.addRelatedTasksForDeletion(citizenId = citizenId, subjectIds = listOf(message.id), entityTransaction = transaction)

    transaction.delete(message)
    curaEntityService.save(transaction)
  }

    /**
     * Returns the care communications of one citizen that belong to the given thread id, always
     * searched through the ordinary entity service.
     */
    internal fun getCareCommunicationsFromThread(citizenId: Id, threadId: String): List<MedcomCareCommunication> {
        val searchArgument = SearchArgument()
        searchArgument.mainProfile = MedcomCareCommunication.fhirProfile
        searchArgument.addCondition(MedcomCareCommunication.SP_SUBJECT.hasId(citizenId))
        searchArgument.addCondition(MedcomCareCommunication.SP_CARECOMMUNICATIONTHREADID.hasValue(threadId))

        return curaEntityService.search(MedcomCareCommunication::class, searchArgument)
    }
}
