/*
 * Builds a citizen's correspondence list from incoming and outgoing clinical emails and care
 * communications, and deletes clinical emails or whole care communication threads. For the list,
 * the four sources are fetched from a start date, mapped to list items, given organization names,
 * and grouped into threads with levels; list and per-item actions are then attached from the
 * feature configuration and the user's deleter role. For deletion, the deleter role is checked
 * first. A care communication thread is removed by collecting every related entity and task into
 * one EntityTransaction, which is saved once at the end. Both paths need a non-null
 * multiplatformUserContext, or they throw PlatformServiceException.
 */
package com.privivio.cura.kotlin.modules.medcommodule.correspondenceletterservice

import com.privivio.cura.kotlin.basictypes.DateHelper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.idReference
import com.privivio.cura.kotlin.cura.model.CuraClinicalEmail
import com.privivio.cura.kotlin.cura.model.CuraCommunicationRequest
import com.privivio.cura.kotlin.cura.model.MedcomCareCommunication
import com.privivio.cura.kotlin.cura.model.MedcomCareCommunicationAtchSeg
import com.privivio.cura.kotlin.cura.model.MedcomCareCommunicationComReq
import com.privivio.cura.kotlin.cura.model.MedcomCareCommunicationLetter
import com.privivio.cura.kotlin.cura.model.MedcomCareCommunicationMessageSegment
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityTransaction
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchArgument
import com.privivio.cura.kotlin.dataservice.coredataservice.usercontext.IMultiplatformUserContext
import com.privivio.cura.kotlin.dataservice.coredataservice.usercontext.Platform
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraEntityService
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.IValueSetService
import com.privivio.cura.kotlin.libraries.coding.codingmodule.valueset.ValueSetLookUp
import com.privivio.cura.kotlin.libraries.configuration.featureconfiguration.IFeatureConfigurationService
import com.privivio.cura.kotlin.libraries.extensions.addDays
import com.privivio.cura.kotlin.libraries.extensions.asAlignedDate
import com.privivio.cura.kotlin.modules.medcommodule.ICorrespondenceLetterServiceAPI
import com.privivio.cura.kotlin.modules.medcommodule.MedComResourceManager
import com.privivio.cura.kotlin.modules.medcommodule.coding.valueset.CareCommunicationCategoryType
import com.privivio.cura.kotlin.modules.medcommodule.communicationrequestservice.CommunicationRequestService
import com.privivio.cura.kotlin.modules.medcommodule.configuration.EMessagesConfiguration
import com.privivio.cura.kotlin.modules.medcommodule.dto.MedComMessageListDTO
import com.privivio.cura.kotlin.modules.medcommodule.dto.MedComMessageListItemDTO
import com.privivio.cura.kotlin.modules.medcommodule.dto.MedComMessageListMapper
import com.privivio.cura.kotlin.modules.medcommodule.dto.MedComMessageType
import com.privivio.cura.kotlin.modules.medcommodule.exceptions.CorrespondenceDeletionForwardedMessageValidationException
import com.privivio.cura.kotlin.modules.medcommodule.incomingcommunicationservice.IncomingCommunicationService
import com.privivio.cura.kotlin.modules.organizationmodule.IExternalOrganizationServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.externalorganization.dto.ExternalOrganizationDTO
import com.privivio.cura.kotlin.modules.taskmoduleapi.ISimpleTaskServiceAPI
import com.privivio.cura.kotlin.valuesets.CareCommunicationType
import com.privivio.cura.kotlin.valuesets.CommunicationRequestTypeValueSet
import com.privivio.cura.kotlin.valuesets.CuraSecurityRoleEnum
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlin.reflect.KClass

/**
 * The task service arrives as a provider function rather than an instance, and it is only resolved
 * through the lazy property below.
 */
class CorrespondenceLetterService(
        private val resourceManager: MedComResourceManager,
        private val multiplatformUserContext: IMultiplatformUserContext?,
        private val valueSetService: IValueSetService,
        private val featureConfigurationService: IFeatureConfigurationService,
        private val externalOrganizationService: IExternalOrganizationServiceAPI,
        private val communicationRequestService: CommunicationRequestService,
        private val incomingCommunicationService: IncomingCommunicationService,
        private val curaEntityService: ICuraEntityService,
        private val simpleTaskServiceProvider: () -> ISimpleTaskServiceAPI,
) : ICorrespondenceLetterServiceAPI {


    /**
     * The provider is called once, on first access, which only happens while deleting a care
     * communication thread; later deletions reuse the same instance.
     */
    private val simpleTaskService: ISimpleTaskServiceAPI by lazy {
        simpleTaskServiceProvider()
    }

    /**
     * The default window starts 30 days before the current local time, aligned to a date, and
     * excludes the alwaysOnline option.
     */
    override fun getCorrespondenceLetterList(citizenId: Id): MedComMessageListDTO {
        return getCorrespondenceLetters(citizenId, DateHelper.getLocalNow().addDays(-30).asAlignedDate(), false)
    }

    /**
     * Uses the same 30-day window as the overload above, but passes the caller's alwaysOnline flag
     * through.
     */
    override fun getCorrespondenceLetterList(citizenId: Id, alwaysOnline: Boolean): MedComMessageListDTO {
        return getCorrespondenceLetters(citizenId, DateHelper.getLocalNow().addDays(-30).asAlignedDate(), alwaysOnline)
    }

    /**
     * Delegates to the four-argument overload with alwaysOnline set to false.
     */
    override fun getCorrespondenceLetterList(citizenId: Id, fromDate: LocalDate): MedComMessageListDTO {
        return getCorrespondenceLetterList(citizenId, fromDate, false)
    }

    /**
     * The given date is converted to a LocalDateTime and aligned before querying, so the window is
     * based on the date alone.
     */
    override fun getCorrespondenceLetterList(citizenId: Id, fromDate: LocalDate, alwaysOnline: Boolean): MedComMessageListDTO {
        return getCorrespondenceLetters(citizenId, DateHelper.localDateToLocalDateTime(fromDate).asAlignedDate(), alwaysOnline)
    }

    /**
     * The role check runs before any lookup, so a user without the deleter role fails with an
     * error even for an unknown message type; a clinical email is deleted on its own, while a care
     * communication deletes its whole thread.
     */
    override fun deleteCorrespondenceLetter(citizenId: Id, messageId: Id, messageType: MedComMessageType) {
        val userHasDeleterRole = userHasSecurityRole(CuraSecurityRoleEnum.DELETER_ROLE)
        if (userHasDeleterRole) {
            when (messageType) {
                MedComMessageType.CLINICAL_EMAIL -> {
                    incomingCommunicationService.deleteIncomingClinicalEmailById(citizenId, messageId)
                }
                MedComMessageType.CARE_COMMUNICATION -> {
                    deleteCareCommunicationThread(citizenId, messageId)
                }

                else -> {
                    // error() throws IllegalStateException, so unsupported types such as other
                    // list item kinds abort without touching data.
                    error("Not usable message type for deletion. citizenId: $citizenId, MessageType: $messageType, messageId: $messageId")
                }
            }
        } else {
            // Reached only when the role check returned false; the practitioner reference is
            // included in the thrown IllegalStateException.
            val userContext = multiplatformUserContext
                    ?: throw PlatformServiceException("Required value for field: multiplatformUserContext of type: ${IMultiplatformUserContext::class.simpleName} not found for resource: null")
            error("User does not have deleter role. userId: " + userContext.kotlinCurrentPractitionerIdReference)
        }
    }

    private fun deleteCareCommunicationThread(citizenId: Id, messageId: Id) {
        // The thread id comes from whichever entity the id points at: "Communication" is read as
        // MedcomCareCommunication, "CommunicationRequest" as MedcomCareCommunicationComReq, and
        // any other type throws.
        val careCommunicationThreadId: String = when (messageId.type) {
            "Communication" -> curaEntityService.read(MedcomCareCommunication::class, messageId).careCommunicationThreadId
            "CommunicationRequest" -> curaEntityService.read(MedcomCareCommunicationComReq::class, messageId).careCommunicationThreadId
            else -> {
                error(
                        "MessageId.type is not applicable when deleting CareCommunication threads. CitizenId: $citizenId, MessageId.type: ${messageId.type}, MessageId: $messageId"
                )
            }
        }

        // Every deletion below is only registered on this transaction, so nothing is removed
        // unless the save at the end is reached.
        val entityTransaction = EntityTransaction()
        // Incoming communications and outgoing requests of the thread are both gathered, because a
        // thread mixes received and sent messages.
        val careCommunications = incomingCommunicationService.getCareCommunicationsFromThread(citizenId, careCommunicationThreadId)
        val careCommunicationRequests = communicationRequestService.getCareCommunicationRequestsFromThread(citizenId, careCommunicationThreadId)
        addEntitiesForDeletion(careCommunications, entityTransaction)
        addEntitiesForDeletion(careCommunicationRequests, entityTransaction)

        // check forwarded relations, this function will add related entities to entityTransaction
        addRelatedAuxMessageTypesForDeletion(citizenId, careCommunicationThreadId, entityTransaction)

        // find simpleTask (things to do) related to careCommunicationThread
        // to find task the ids of all CommunicationRequests and Communications associated with the task must be known
        val entities = (careCommunications + careCommunicationRequests)
        // related tasks for deletion are added to the entityTransaction here
        simpleTaskService.addRelatedTasksForDeletion(citizenId, entities.map { it.id }, entityTransaction)

        // If the forwarded-segment check threw earlier, this save is never reached and the thread
        // stays intact.
        curaEntityService.save(entityTransaction)
    }

    /**
     * Role ids are compared with the enum's code; a null role list counts as no role, while a
     * missing user context throws instead of returning false.
     */
    private fun userHasSecurityRole(securityRole: CuraSecurityRoleEnum): Boolean {
        val userContext = multiplatformUserContext
                ?: throw PlatformServiceException("Required value for field: multiplatformUserContext of type: ${IMultiplatformUserContext::class.simpleName} not found for resource: null")
        val kotlinPractitionerSecurityRoleIds = userContext.kotlinPractitionerSecurityRoleIds
        return kotlinPractitionerSecurityRoleIds?.any { it == securityRole.code } ?: false
    }

    /**
     * Message segments are fetched and validated before letters, attachments or segments are
     * added, so a forwarded segment aborts deletion before any of these auxiliary entities are
     * registered.
     */
    private fun addRelatedAuxMessageTypesForDeletion(
            citizenId: Id,
            threadId: String,
            entityTransaction: EntityTransaction,
    ): EntityTransaction {
        // cannot delete message thread if part of the messages has been forwarded
        val messageSegments = getEntitiesOfTypeFromThread(citizenId, threadId, MedcomCareCommunicationMessageSegment::class)
        checkMessageSegmentsNotUsedInOtherForwardedMessages(citizenId, threadId, messageSegments)

        // Letters and attachments are found by the same subject and thread filter as the segments.
        val letters = getEntitiesOfTypeFromThread(citizenId, threadId, MedcomCareCommunicationLetter::class)
        val attachments = getEntitiesOfTypeFromThread(citizenId, threadId, MedcomCareCommunicationAtchSeg::class)
        addEntitiesForDeletion(letters, entityTransaction)
        addEntitiesForDeletion(attachments, entityTransaction)
        addEntitiesForDeletion(messageSegments, entityTransaction)

        // Returns the same transaction it was given; the caller ignores the result and relies on
        // the mutation.
        return entityTransaction
    }


    /**
     * Searches the citizen's FORWARDED requests that reference any of the thread's segments; it
     * throws only when one of them lies in a different thread. For example, segment S1 of thread A
     * referenced by a forwarded request in thread B blocks deletion, while a reference from thread
     * A itself does not.
     */
    private fun checkMessageSegmentsNotUsedInOtherForwardedMessages(
            citizenId: Id,
            threadId: String,
            messageSegments: List<MedcomCareCommunicationMessageSegment>,
    ) {
        // With no segments there is nothing that could have been forwarded, so the search is
        // skipped.
        if (messageSegments.isNotEmpty()) {
            val searchArgument = SearchArgument()
            searchArgument.addCondition(
                    MedcomCareCommunicationComReq.SP2_CARECOMMUNICATIONTYPE.hasCode(CareCommunicationType.FORWARDED.code)
            )
            searchArgument.addCondition(MedcomCareCommunicationComReq.SP_SUBJECT.hasId(citizenId))
            searchArgument.addCondition(
                    MedcomCareCommunicationComReq.SP2_PREVIOUSMESSAGESEGMENTS.hasAnyOfIds(messageSegments.map { it.id })
            )
            // The result is used for the thread comparison and, if deletion is blocked, for the
            // first match's id in the message.
            val foundForwardedMessageSegments = curaEntityService.search(MedcomCareCommunicationComReq::class, searchArgument)
            val differentThreadMessageSegmentFound = foundForwardedMessageSegments.any { it.careCommunicationThreadId != threadId }

            if (foundForwardedMessageSegments.isNotEmpty() && differentThreadMessageSegmentFound) {
                // thread contains message segment(s) that have been forwarded in a different thread
                throw CorrespondenceDeletionForwardedMessageValidationException(
                        "Cannot delete message thread that has been forwarded. citizenId: $citizenId, threadId: $threadId, first_forwarded_message_id: ${foundForwardedMessageSegments.first().id}"
                )
            }
        }
    }

    /**
     * The conditions use MedcomCareCommunication's subject and thread-id parameters whatever
     * searchClass is, and the search is run against searchClass.
     */
    private fun <T : Entity> getEntitiesOfTypeFromThread(
            citizenId: Id,
            threadId: String,
            searchClass: KClass<T>,
    ): List<T> {
        val searchArgument = SearchArgument()
        searchArgument.addCondition(MedcomCareCommunication.SP_SUBJECT.hasId(citizenId))
        searchArgument.addCondition(MedcomCareCommunication.SP_CARECOMMUNICATIONTHREADID.hasValues(listOf(threadId)))

        return curaEntityService.search(searchClass, searchArgument)
    }

    /**
     * Registers each entity as a delete on the shared transaction; an empty list leaves it
     * unchanged.
     */
    private fun addEntitiesForDeletion(
            entities: List<Entity>,
            entityTransaction: EntityTransaction,
    ): EntityTransaction {
        entities.forEach(entityTransaction::delete)
        return entityTransaction
    }

    /**
     * The results of each service call are cast to the concrete class that was requested, so each
     * mapper receives the type it expects.
     */
    private fun getCorrespondenceLetters(citizenId: Id, dateFrom: LocalDateTime, alwaysOnline: Boolean): MedComMessageListDTO {
        val incomingClinicalEmails = incomingCommunicationService
                .getIncomingCommunicationsByCitizenIdAndReceivedDate(citizenId, CuraClinicalEmail::class, CuraClinicalEmail.fhirProfile,
                        dateFrom, alwaysOnline)
                .map { MedComMessageListMapper.mapIncoming(it as CuraClinicalEmail) }

        // Outgoing requests are filtered to the CLINICAL_EMAIL request type here, whereas the care
        // communication query below passes null for the type.
        val outgoingClinicalEmails = communicationRequestService
                .getCommunicationRequestsByCitizenAndRequestedOn(citizenId, CuraCommunicationRequest::class, CuraCommunicationRequest.fhirProfile,
                        CommunicationRequestTypeValueSet.CLINICAL_EMAIL, dateFrom, alwaysOnline)
                .map { MedComMessageListMapper.mapOutgoingClinicalEmail(it as CuraCommunicationRequest) }
        // The category value set is fetched once and shared by the incoming and outgoing care
        // communication mappers.
        val careCommunicationType = valueSetService.getValueSetByDeclaration(CareCommunicationCategoryType())
        val careCommunicationTypeValueSet = ValueSetLookUp(careCommunicationType)

        val incomingCareCoommunications = incomingCommunicationService
                .getIncomingCommunicationsByCitizenIdAndReceivedDate(citizenId, MedcomCareCommunication::class, MedcomCareCommunication.fhirProfile,
                        dateFrom, alwaysOnline)
                .map { MedComMessageListMapper.mapIncoming(it as MedcomCareCommunication, careCommunicationTypeValueSet) }

        val outgoingCareCommunications = communicationRequestService
                .getCommunicationRequestsByCitizenAndRequestedOn(citizenId, MedcomCareCommunicationComReq::class, MedcomCareCommunicationComReq.fhirProfile,
                        null, dateFrom, alwaysOnline)
                .map { MedComMessageListMapper.mapOutgoing(it as MedcomCareCommunicationComReq, careCommunicationTypeValueSet) }

        // The order of concatenation does not matter, because threading below re-sorts by date.
        val allMessageDTOs = incomingClinicalEmails + outgoingClinicalEmails + incomingCareCoommunications + outgoingCareCommunications

        // Runs before threading and mutates the same DTO objects, so the threaded list carries the
        // names.
        lookupAndSetOrganizationNames(allMessageDTOs)

        val messageDTOs = setLevelAndArrangeInThreads(allMessageDTOs)

        // A fresh EMessagesConfiguration is passed as the default for the "emessagesconfiguration"
        // item; its live flag controls both the actions and the list's isCareCommunicationEnabled.
        val emessagesConfiguration = featureConfigurationService.getFeatureConfigurationItem("emessagesconfiguration", EMessagesConfiguration())
        val careCommunicationLiveAtDate = emessagesConfiguration.isCareCommunicationLiveAtDate()

        // set actions on list items
        val currentPlatform: Platform = (multiplatformUserContext
                ?: throw PlatformServiceException("Required value for field: multiplatformUserContext of type: ${IMultiplatformUserContext::class.simpleName} not found for resource: null")
                ).currentPlatform
        // Same rule as userHasSecurityRole: a null role list means no deleter role.
        val practitionerSecurityRoleIds = (multiplatformUserContext
                ?: throw PlatformServiceException("Required value for field: multiplatformUserContext of type: ${IMultiplatformUserContext::class.simpleName} not found for resource: null")
                ).kotlinPractitionerSecurityRoleIds
        val userHasDeleterRole = practitionerSecurityRoleIds?.any { it == CuraSecurityRoleEnum.DELETER_ROLE.code } ?: false
        // Actions are computed for all threaded messages at once and returned keyed by id
        // reference.
        val actionsMapForMessages = CorrespondenceLetterServiceHelper.getActionsMapForMessages(
                messageDTOs, resourceManager, currentPlatform, careCommunicationLiveAtDate, userHasDeleterRole
        )
        // Each message must have an entry in the actions map, otherwise the whole list fails; the
        // default action is chosen per message from that message.
        messageDTOs.forEach {
            it.actions = actionsMapForMessages[it.id.idReference]
                    ?: throw PlatformServiceException("Required value for field: actions of type: ${List::class.simpleName} not found for resource: ${it.id}")
            it.defaultAction = CorrespondenceLetterServiceHelper.getDefaultAction(it, resourceManager)
        }


        // toDate is the local time when the list was built, not the time of the newest message.
        return MedComMessageListDTO(
                fromDate = dateFrom,
                toDate = DateHelper.getLocalNow(),
                isCareCommunicationEnabled = careCommunicationLiveAtDate,
                messages = messageDTOs,
                actions = CorrespondenceLetterServiceHelper.getActionsForList(resourceManager, careCommunicationLiveAtDate) // all actions
        )
    }

    /**
     * Organizations are requested once for the distinct ids and matched by idPart; a message whose
     * organization is not returned throws, failing the whole list.
     */
    private fun lookupAndSetOrganizationNames(messageDTOs: List<MedComMessageListItemDTO>) {
        val externalOrganizations = externalOrganizationService.getExternalOrganizations(messageDTOs.map { it.organizationId }.distinct())
        messageDTOs.forEach {
            it.organizationName = (
                    externalOrganizations.firstOrNull { org -> org.id.idPart == it.organizationId.idPart }
                            ?: throw PlatformServiceException("Required value of type: ${ExternalOrganizationDTO::class.simpleName}")
                    ).name
        }
    }

    /**
     * Example: A1 (thread T, day 5), B (no thread, day 4), A2 (thread T, day 3) are sorted to A1,
     * B, A2 and grouped into T=[A1, A2] and B=[B]; A1 and B get level 1 and A2 gets level 2, and
     * the result is A1, A2, B.
     */
    private fun setLevelAndArrangeInThreads(messageDTOs: List<MedComMessageListItemDTO>): MutableList<MedComMessageListItemDTO> {
        val sortedList = messageDTOs.sortedByDescending { it.date }
        val resultList = mutableListOf<MedComMessageListItemDTO>()
        // A message with a null or empty threadId is keyed by its own idPart, so it forms a
        // single-message group at level 1.
        val messageDTOsGroupedByThreadId = sortedList.groupBy { if (!it.threadId.isNullOrEmpty()) it.threadId else it.id.idPart }
        // groupBy keeps the descending order inside each group, so index 0 is the newest message.
        messageDTOsGroupedByThreadId.values.forEach { messages ->
            messages.forEach {
                // the newest message of a thread is level 1, the rest are level 2
                it.level =
                        if (messages.indexOf(it) > 0) 2 else 1
            }
        }
        // order the message dtos, with latest message on top, thread with the latest message first
        messageDTOsGroupedByThreadId.values.sortedByDescending { it.first().date }.forEach {
            resultList.addAll(it)
        }
        // Threads follow the date of their newest message, and messages within a thread stay
        // newest first.
        return resultList
    }
}
