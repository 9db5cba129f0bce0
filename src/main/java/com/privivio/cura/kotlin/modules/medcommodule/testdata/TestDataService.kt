/*
 * Generates synthetic care communications and clinical emails for one citizen and persists them in
 * a single batch. generateMedComMessages resolves the citizen and two fixed external
 * organizations, then passes one shared EntityTransaction through the care communication builders
 * and then the clinical email builders, which only queue entities. Nothing is written until the
 * end, where the transaction is saved once. Within each care communication thread, the timestamp
 * returned by each message becomes the lower bound for the next one, and the message segments
 * created so far are passed on as history. All timestamps are drawn at random from the requested
 * date range.
 */
package com.privivio.cura.kotlin.modules.medcommodule.testdata

import com.privivio.cura.kotlin.basictypes.GUIDHelper
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.IdReference
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.HumanName
import com.privivio.cura.kotlin.cura.model.AuthorPractitioner
import com.privivio.cura.kotlin.cura.model.AuthorPractitionerRole
import com.privivio.cura.kotlin.cura.model.ClinicalInformation
import com.privivio.cura.kotlin.cura.model.CuraClinicalEmail
import com.privivio.cura.kotlin.cura.model.CuraCommunicationRequest
import com.privivio.cura.kotlin.cura.model.MedcomCareCommunication
import com.privivio.cura.kotlin.cura.model.MedcomCareCommunicationComReq
import com.privivio.cura.kotlin.cura.model.MedcomCareCommunicationMessageSegment
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityTransaction
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.usercontext.IMultiplatformUserContext
import com.privivio.cura.kotlin.dataservice.curadataservice.ICuraEntityService
import com.privivio.cura.kotlin.libraries.coding.codingmodule.util.CodingUtil
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.ICitizenServiceAPI
import com.privivio.cura.kotlin.modules.masterdatamoduleapi.citizen.dto.CitizenContextDTO
import com.privivio.cura.kotlin.modules.medcommodule.IMedComTestDataServiceAPI
import com.privivio.cura.kotlin.modules.medcommodule.testdata.dto.TestDataGenerationInputDTO
import com.privivio.cura.kotlin.modules.organizationmodule.IExternalOrganizationServiceAPI
import com.privivio.cura.kotlin.modules.organizationmodule.externalorganization.dto.ExternalOrganizationDTO
import com.privivio.cura.kotlin.valuesets.CareCommunicationMessageSegmentType
import com.privivio.cura.kotlin.valuesets.CareCommunicationStatus
import com.privivio.cura.kotlin.valuesets.CareCommunicationType
import com.privivio.cura.kotlin.valuesets.ClinicalEmailStatusValueSet
import com.privivio.cura.kotlin.valuesets.CommunicationRequestTypeValueSet
import com.privivio.cura.kotlin.valuesets.CuraUserRole
import com.privivio.cura.kotlin.valuesets.dstu2.CommunicationRequestStatusEnum

import kotlin.random.Random
import kotlin.time.Instant

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

/**
 * Implements the test data API on top of the entity service for persistence, the citizen service
 * for lookup and the external organization service for parties; the user context is optional here
 * but is required by the sent care communication path.
 */
class TestDataService(
    private val curaEntityService: ICuraEntityService,
    private val citizenService: ICitizenServiceAPI,
    private val externalOrganizationService: IExternalOrganizationServiceAPI,
    private val multiplatformUserContext: IMultiplatformUserContext?
) : IMedComTestDataServiceAPI {

    /**
     * Code system URI for the category coding that createCategory attaches to every care
     * communication.
     */
    val categorySystem: String = "http://medcomfhir.dk/ig/terminology/CodeSystem/medcom-careCommunication-categoryCodes"
    /**
     * Code system URI for the practitioner role coding that createRole attaches to every message
     * segment author.
     */
    val roleSystem: String = "http://medcomfhir.dk/ig/terminology/CodeSystem/medcom-core-PractitionerRolesSKSadministrativ"

    /**
     * Care communications are queued before clinical emails, so they come first in the
     * transaction; a failure in either stage throws before save, so nothing is persisted.
     */
    @Throws(PlatformServiceException::class)
    override fun generateMedComMessages(dto: TestDataGenerationInputDTO) {

        // Dashes are removed from the CPR before lookup, so both dashed and undashed input find
        // the same citizen; an unknown citizen aborts the whole run.
        val citizenContext: CitizenContextDTO = citizenService.findCitizenContextByCPR(dto.citizenCpr.replace("-", ""))
            ?: throw PlatformServiceException(
                "Required value for field: CitizenContextDTO of type: ${CitizenContextDTO::class.simpleName} not found for resource: null"
            )

        // Sender and recipient are the same two fixed organizations for every generated entity;
        // only their ids are used later, as references.
        val sender: ExternalOrganizationDTO = externalOrganizationService
            .getExternalOrganization(Id("Organization", "ext_9379610000160001", null))

        val recipient: ExternalOrganizationDTO = externalOrganizationService
            .getExternalOrganization(Id("Organization", "ext_311000016009", null))

        // Single transaction collecting every created entity so the whole batch is saved in one
        // call.
        val entityTransaction = EntityTransaction()

        createCareCommunications(dto, citizenContext, sender, recipient, entityTransaction)
        createClinicalEmails(dto, citizenContext, sender, recipient, entityTransaction)

        // With all requested amounts at zero or below, no entity is queued and save is skipped
        // entirely.
        if (entityTransaction.entities.isNotEmpty())
            curaEntityService.save(entityTransaction)

    }

    /**
     * Queues the sent emails first, then the received ones; both kinds use the same citizen,
     * sender and recipient and a random time from the full date range.
     */
    private fun createClinicalEmails(
        dto: TestDataGenerationInputDTO,
        citizen: CitizenContextDTO,
        sender: ExternalOrganizationDTO,
        recipient: ExternalOrganizationDTO,
        transaction: EntityTransaction
    ) {

        // Create sent clinical emails
        val amountOfSentClinicalEmails: Int = dto.amountOfSentClinicalEmails

        // A zero or negative amount makes the range empty, so no sent email is created.
        for (i in 0 until amountOfSentClinicalEmails) {

            val clinicalEmail: CuraCommunicationRequest =
                createSentClinicalEmail(
                    citizenId = citizen.id,
                    senderId = sender.id,
                    receiverId = recipient.id,
                    dto = dto
                )

            transaction.create(clinicalEmail)
        }

        // Create received clinical emails
        val amountOfReceivedClinicalEmails: Int = dto.amountOfReceivedClinicalEmails

        // Received emails are CuraClinicalEmail entities, unlike the sent ones, which are
        // CuraCommunicationRequest entities.
        for (i in 0 until amountOfReceivedClinicalEmails) {

            val clinicalEmail: CuraClinicalEmail =
                createReceivedClinicalEmail(
                    citizenId = citizen.id,
                    senderId = sender.id,
                    receiverId = recipient.id,
                    dto = dto
                )

            transaction.create(clinicalEmail)
        }
    }

    /**
     * Builds amountOfMessageThreads threads, each holding amountOfCareCommunicationsPerThread
     * messages; the total is their product, for example 2 threads of 3 messages give 6 care
     * communications and 6 segments.
     */
    @Throws(PlatformServiceException::class)
    private fun createCareCommunications(
        dto: TestDataGenerationInputDTO,
        citizen: CitizenContextDTO,
        sender: ExternalOrganizationDTO,
        recipient: ExternalOrganizationDTO,
        transaction: EntityTransaction
    ) {

        // Create a number of threads with the given amount of care communications
        val amountOfMessageThreads: Int = dto.amountOfMessageThreads

        // Each thread gets a fresh GUID and its own segment history, so threads never reference
        // each other's segments.
        for (threadIndex in 0 until amountOfMessageThreads) {

            val threadId: String = GUIDHelper.createGUID()
            val createdMessageSegments: MutableList<Reference<MedcomCareCommunicationMessageSegment>> =
                mutableListOf()

            // Reset per thread, then advanced to each message's timestamp, so messages within a
            // thread have non-decreasing times.
            var fromDate: LocalDateTime = dto.fromDate

            val amountOfCareCommunicationsPerThread: Int = dto.amountOfCareCommunicationsPerThread

            // Messages alternate by index, starting with a received one: with 3 messages, indexes
            // 0 and 2 are received and index 1 is sent.
            for (messageIndex in 0 until amountOfCareCommunicationsPerThread) {

                // A copy taken before the current message adds its own segment, so each message
                // lists only earlier segments and later additions do not change it: index 0 gets
                // none, index 1 gets seg0, index 2 gets seg0 and seg1.
                val previousSegments: MutableList<Reference<MedcomCareCommunicationMessageSegment>> =
                    mutableListOf()
                previousSegments.addAll(createdMessageSegments)

                // The returned timestamp replaces fromDate; on the sent branch a null requestedOn
                // aborts generation with an exception.
                if (messageIndex % 2 == 0)
                    fromDate = createAndSaveReceivedCareCom(
                        citizen,
                        threadId,
                        fromDate,
                        dto,
                        sender,
                        recipient,
                        previousSegments,
                        createdMessageSegments,
                        transaction
                    )
                else
                    fromDate = createAndSaveSentCareCom(
                        citizen,
                        threadId,
                        fromDate,
                        dto,
                        sender,
                        recipient,
                        previousSegments,
                        createdMessageSegments,
                        transaction
                    ) ?: throw PlatformServiceException(
                        "Required value for field: requestedOn of type: ${LocalDateTime::class.simpleName} not found for resource: null"
                    )
            }
        }
    }

    /**
     * Creates one segment and one received care communication linked to it, records the segment in
     * the thread history and queues both, returning the communication's sent time for chaining.
     */
    private fun createAndSaveReceivedCareCom(
        citizen: CitizenContextDTO,
        threadId: String,
        fromDate: LocalDateTime,
        dto: TestDataGenerationInputDTO,
        sender: ExternalOrganizationDTO,
        recipient: ExternalOrganizationDTO,
        previousSegments: MutableList<Reference<MedcomCareCommunicationMessageSegment>>,
        createdMessageSegments: MutableList<Reference<MedcomCareCommunicationMessageSegment>>,
        transaction: EntityTransaction
    ): LocalDateTime {

        // The segment draws its own time from the full dto range, not from the thread's running
        // fromDate, so its time is independent of the thread order.
        val messageSegment: MedcomCareCommunicationMessageSegment =
            createMessageSegment(citizen.id, threadId, dto)

        val careCommunication: MedcomCareCommunication =
            createReceivedCareCom(
                citizenId = citizen.id,
                senderId = sender.id,
                receiverId = recipient.id,
                threadId = threadId,
                type = CareCommunicationType.NEW,
                fromDate = fromDate,
                messageSegment = messageSegment,
                dto = dto,
                previousSegments = previousSegments
            )

        // Adding to the caller's list makes this segment part of the history passed to every later
        // message in the thread.
        createdMessageSegments.add(Reference(messageSegment.id))

        // The segment is queued before the care communication that references it.
        transaction.create(messageSegment)

        transaction.create(careCommunication)

        // Sent time becomes the lower bound for the next message in the thread.
        return careCommunication.sent

    }

    /**
     * Same steps as the received variant, but builds a communication request; it can throw when
     * the user context lacks a practitioner or role.
     */
    @Throws(PlatformServiceException::class)
    private fun createAndSaveSentCareCom(
        citizen: CitizenContextDTO,
        threadId: String,
        fromDate: LocalDateTime,
        dto: TestDataGenerationInputDTO,
        sender: ExternalOrganizationDTO,
        recipient: ExternalOrganizationDTO,
        previousSegments: MutableList<Reference<MedcomCareCommunicationMessageSegment>>,
        createdMessageSegments: MutableList<Reference<MedcomCareCommunicationMessageSegment>>,
        transaction: EntityTransaction
    ): LocalDateTime? {

        val messageSegment: MedcomCareCommunicationMessageSegment =
            createMessageSegment(citizen.id, threadId, dto)

        val careCommunication: MedcomCareCommunicationComReq =
            createSentCareCom(
                citizenId = citizen.id,
                senderId = sender.id,
                receiverId = recipient.id,
                threadId = threadId,
                fromDate = fromDate,
                type = CareCommunicationType.NEW,
                messageSegment = messageSegment,
                dto = dto,
                previousSegments = previousSegments
            )

        createdMessageSegments.add(Reference(messageSegment.id))

        transaction.create(messageSegment)

        transaction.create(careCommunication)

        // requestedOn equals the drawn sent time, so it serves as the next lower bound; the return
        // type is nullable, which is why the caller checks it.
        return careCommunication.requestedOn

    }

    /**
     * Builds an in-progress clinical email request with fixed consent, routine priority and a
     * placeholder identifier.
     */
    private fun createSentClinicalEmail(
        citizenId: Id,
        senderId: Id,
        receiverId: Id,
        dto: TestDataGenerationInputDTO
    ): CuraCommunicationRequest {

        // One random time is used as requestedOn and is embedded in the subject and payload text,
        // so the text matches the entity's timestamp.
        val received: LocalDateTime = getRandomDateTimeBetween(dto.fromDate, dto.toDate)

        return CuraCommunicationRequest(
            subjectTitle = "Subject of the message (received on $received)",
            emailStatus = ClinicalEmailStatusValueSet.ORIGINAL,
            type = CommunicationRequestTypeValueSet.CLINICAL_EMAIL,
            consentType = Coding(
                system = Uri("http://curafhir.dk/cs/CommunicationRequestConsentType"),
                code = "CONSENT_GIVEN",
                display = "Borger/stedfortræder har givet informeret samtykke"
            ),
            identifier = listOf(Identifier("testSystem", "testValue")),
            status = CommunicationRequestStatusEnum.IN_PROGRESS,
            priority = CodingUtil.createCodeableConcept(
                Coding(
                    system = Uri("http://system.012345.com"),
                    code = "ROUTINE"
                )
            ),
            payload = listOf(
                CuraCommunicationRequest.Payload(
                    content = "This is the payload of the message.\nReceivedOn = $received"
                )
            ),
            subject = Reference(citizenId),
            sender = Reference(senderId),
            requestedOn = received,
            recipient = Reference(receiverId)
        )
    }

    /**
     * Builds a received clinical email with fixed placeholder subject, body and payload text
     * around one random timestamp.
     */
    private fun createReceivedClinicalEmail(
        citizenId: Id,
        senderId: Id,
        receiverId: Id,
        dto: TestDataGenerationInputDTO
    ): CuraClinicalEmail {

        // The same point in time is used as both sent and received date
        val sent: LocalDateTime = getRandomDateTimeBetween(dto.fromDate, dto.toDate)

        return CuraClinicalEmail(
            emailSubject = "Subject of the message (sent on $sent, received on $sent)",
            emailStatus = ClinicalEmailStatusValueSet.ORIGINAL,
            payload = CuraClinicalEmail.Payload(
                content = "This is the payload of the message.\nSent = $sent, Received = $sent"
            ),
            sent = sent,
            received = sent,
            subject = Reference(citizenId),
            sender = Reference(senderId),
            recipient = Reference(receiverId),
            emailBody = "This is the body of the message.\nSent = $sent, Received = $sent"
        )
    }

    /**
     * Builds a received care communication of the given type in status NEW, pointing at its own
     * segment and at the earlier segments of the thread.
     */
    private fun createReceivedCareCom(
        citizenId: Id,
        senderId: Id,
        receiverId: Id,
        threadId: String,
        type: CareCommunicationType,
        fromDate: LocalDateTime,
        messageSegment: MedcomCareCommunicationMessageSegment,
        dto: TestDataGenerationInputDTO,
        previousSegments: List<Reference<MedcomCareCommunicationMessageSegment>>
    ): MedcomCareCommunication {

        // Drawn from the running fromDate up to toDate, which keeps the thread's times ordered;
        // the same value fills sent and received.
        val sent: LocalDateTime = getRandomDateTimeBetween(fromDate, dto.toDate)

        return MedcomCareCommunication(
            careCommunicationStatus = CareCommunicationStatus.NEW,
            careCommunicationThreadId = threadId,
            careCommunicationType = type,
            category = createCategory(),
            identifier = listOf(Identifier("testSystem", "testValue")),
            messageSegment = Reference(messageSegment.id),
            payload = MedcomCareCommunication.Payload(
                content = "This is the payload of the message.\nSent = $sent, Received = $sent"
            ),
            recipient = Reference(receiverId),
            sender = Reference(senderId),
            sent = sent,
            subject = Reference(citizenId),
            previousMessageSegments = previousSegments,
            received = sent
        )
    }

    /**
     * Builds the sent counterpart as a communication request whose clinical information is signed
     * by the current practitioner with their current role.
     */
    @Throws(PlatformServiceException::class)
    private fun createSentCareCom(
        citizenId: Id,
        senderId: Id,
        receiverId: Id,
        threadId: String,
        fromDate: LocalDateTime,
        type: CareCommunicationType,
        messageSegment: MedcomCareCommunicationMessageSegment,
        dto: TestDataGenerationInputDTO,
        previousSegments: List<Reference<MedcomCareCommunicationMessageSegment>>
    ): MedcomCareCommunicationComReq {

        // One drawn time fills requestedOn and sent and is echoed in the payload and clinical
        // text.
        val sent: LocalDateTime = getRandomDateTimeBetween(fromDate, dto.toDate)

        // signedBy is assembled from the type and idPart of the current practitioner reference,
        // and signedByRole carries only the code of the current user role; a missing user context,
        // practitioner reference or role throws a PlatformServiceException with a message naming
        // the missing field.
        return MedcomCareCommunicationComReq(
            careCommunicationStatus = CareCommunicationStatus.NEW,
            careCommunicationThreadId = threadId,
            careCommunicationType = type,
            category = createCategory(),
            identifier = listOf(Identifier("testSystem", "testValue")),
            messageSegment = Reference(messageSegment.id),
            payload = MedcomCareCommunicationComReq.Payload(
                content = "This is the payload of the message.\nSent = $sent, Received = $sent"
            ),
            recipient = Reference(receiverId),
            sender = Reference(senderId),
            status = CommunicationRequestStatusEnum.IN_PROGRESS,
            consentType = Coding(
                system = Uri("http://curafhir.dk/cs/CommunicationRequestConsentType"),
                code = "CONSENT_GIVEN",
                display = "Borger/stedfortræder har givet informeret samtykke"
            ),
            requestedOn = sent,
            sent = sent,
            clinicalInformation = ClinicalInformation(
                text = "This is the clinical information text.\nSent = $sent, Received = $sent",
                // The current practitioner is the author of the clinical information
                signedBy = Reference(
                    ((multiplatformUserContext
                        ?: throw PlatformServiceException(
                            "Required value for field: multiplatformUserContext of type: ${IMultiplatformUserContext::class.simpleName} not found for resource: null"
                        )).kotlinCurrentPractitionerIdReference
                        ?: throw PlatformServiceException(
                            "Required value for field: KotlinCurrentPractitionerIdReference of type: ${IdReference::class.simpleName} not found for resource: null"
                        )).type,
                    ((multiplatformUserContext
                        ?: throw PlatformServiceException(
                            "Required value for field: multiplatformUserContext of type: ${IMultiplatformUserContext::class.simpleName} not found for resource: null"
                        )).kotlinCurrentPractitionerIdReference
                        ?: throw PlatformServiceException(
                            "Required value for field: KotlinCurrentPractitionerIdReference of type: ${IdReference::class.simpleName} not found for resource: null"
                        )).idPart
                ),
                signedByRole = Coding(
                    code = ((multiplatformUserContext
                        ?: throw PlatformServiceException(
                            "Required value for field: multiplatformUserContext of type: ${IMultiplatformUserContext::class.simpleName} not found for resource: null"
                        )).kotlinUserRole
                        ?: throw PlatformServiceException(
                            "Required value for field: KotlinUserRole of type: ${CuraUserRole::class.simpleName} not found for resource: null"
                        )).code
                )
            ),
            subject = Reference(citizenId),
            previousMessageSegments = previousSegments
        )
    }

    /**
     * Builds a thread segment with a fixed author, a fixed nurse role from createRole and the
     * thread id, so segments can be grouped by thread.
     */
    private fun createMessageSegment(
        citizenId: Id,
        threadId: String,
        dto: TestDataGenerationInputDTO
    ): MedcomCareCommunicationMessageSegment {

        // Uses the full dto range rather than the thread's running date.
        val sent: LocalDateTime = getRandomDateTimeBetween(dto.fromDate, dto.toDate)

        // Every segment is created with type INCOMING and status NEW, whichever kind of care
        // communication references it.
        return MedcomCareCommunicationMessageSegment(
            authorPractitioner = AuthorPractitioner(identifier = listOf(Identifier("testSystem", "testValue")), name = HumanName(family = listOf("Jensen"), given = listOf("Hans"))),
            authorPractitionerRole = AuthorPractitionerRole(identifier = listOf(Identifier("testSystem", "testValue")), code = createRole()),
            careCommunicationThreadId = threadId,
            content = "Content of the care communication.\nSent = $sent",
            identifier = listOf(Identifier("http://medcon.cura.privivio.com/care-communication/message-segment-id", "test")),
            sent = sent,
            status = CareCommunicationStatus.NEW,
            subject = Reference(citizenId),
            type = CareCommunicationMessageSegmentType.INCOMING,
            code = CodingUtil.createCodeableConcept(Coding("testSystem", "testSystem"))
        )
    }

    /**
     * Fixed care coordination category shared by both care communication kinds.
     */
    private fun createCategory(): CodeableConcept {
        return CodingUtil.createCodeableConcept(
            Coding(
                system = Uri(categorySystem),
                display = "Forløbskoordinering",
                code = "carecoordination"
            )
        )
    }

    /**
     * Fixed nurse role used for every segment author.
     */
    private fun createRole(): CodeableConcept {
        return CodingUtil.createCodeableConcept(
            Coding(
                system = Uri(roleSystem),
                display = "Sygeplejerske",
                code = "sygeplejerske"
            )
        )
    }

    /**
     * Returns a random date-time in the half-open range from start to end, with millisecond
     * precision; end must be at least one millisecond after start, because Random.nextLong throws
     * IllegalArgumentException when its upper bound is not greater than its lower bound.
     */
    fun getRandomDateTimeBetween(startDateTime: LocalDateTime, endDateTime: LocalDateTime): LocalDateTime {
        // Both bounds are read as UTC and converted back as UTC, so no time zone offset shifts the
        // result; for bounds of 1000 and 4000 epoch milliseconds the result lies between 1000 and
        // 3999, and any sub-millisecond part of the inputs is lost.
        val startMillis: Long = startDateTime.toInstant(TimeZone.UTC).toEpochMilliseconds()
        val endMillis: Long = endDateTime.toInstant(TimeZone.UTC).toEpochMilliseconds()

        // Generate a random time between start and end
        val randomMillis: Long = Random.nextLong(startMillis, endMillis)

        // Convert back to LocalDateTime
        return Instant.fromEpochMilliseconds(randomMillis)
            .toLocalDateTime(TimeZone.UTC)
    }

}
