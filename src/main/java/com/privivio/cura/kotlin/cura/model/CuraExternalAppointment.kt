package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CuraTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.valuesets.ExternalAppointmentType
import com.privivio.cura.kotlin.valuesets.dstu2.AppointmentStatusEnum
import com.privivio.cura.kotlin.valuesets.dstu2.ParticipantTypeEnum
import com.privivio.cura.kotlin.valuesets.dstu2.ParticipationStatusEnum
import kotlinx.serialization.Serializable
import kotlin.time.Instant

/**
 * Serializable data class for a FHIR Appointment resource. Required fields have no defaults, so a
 * caller must supply them on creation; every optional field defaults to null.
 */
@Serializable
data class CuraExternalAppointment(
    override var id: Id = Id.create(fhirName),
    /** N-um-AppointmentEncounterType - AppointmentEncounterTypeValueSet Example */
    var appointmentEncounterCode: ExternalAppointmentType,
    /** N-of-id - Unik forløbs id givet af afsenderen, samt id for afsenderen */
    var identifier: Identifier,
    /** N-of-value-list - Ressourcer involveret i planlægning */
    var participant: MutableList<Participant>,
    /** N-of-resource-Location-ExternalAppointmentLocation - Der foreslår drift som aftaleansvarlig */
    var placer: Reference<CuraExternalAppointmentLocation>,
    /** N-of-Coding - Angiver aftalens hovedårsag. HoveraarsagValueSet Visiteres: BrugerdefineretObservationsvalueH2 Examples */
    var reason: CodeableConcept,
    /** N-of-resource-Location-ExternalAppointmentLocation - Udførende Enhed/Leverandør/Organisation */
    var responsible: Reference<CuraExternalAppointmentLocation>,
    /** N-of-dateTime - Start tidspunkt angives med minuttet korrekt. Ved gentagne hændelser gælder tidspunktet for den første observation. */
    var start: Instant,
    /** V-of-AppointmentStatus - Status på forløbet */
    var status: AppointmentStatusEnum,
    /** V-of-string - Intern bemærkning til forløbet. Brugerdefineretobservation - C4-FritekstKommentarValueH2 Visiteres: BrugerdefineretObservationsvalueH2 Examples */
    var comment: String? = null,
    /** V-of-string - Intern beskrivelse af hændelsen */
    var description: String? = null,
    /** V-of-dateTime - Slut tidspunkt angives med minuttet korrekt. Ved gentagne hændelser gælder tidspunktet for den første observation. */
    var end: Instant? = null,
    /** V-of-boolean - Angiver at det er en dynamisk aftale og at den endelige dato derfor er intet konkret.Brugerdefineretobservation - C3-DynamicDatoValueH2 Visiteres: BrugerdefineretObservationsvalueH2 Examples */
    var guided: Boolean? = null,
    /** V-of-string - Beskrivelse af hvad der er aftalt.Brugerdefineretobservation - C3-PlanValueH2 Visiteres: BrugerdefineretObservationsvalueH2 Examples */
    var guidedIntervalText: String? = null,
    /** V-of-boolean - Angiver om der skal oprettes en eller flere replikker (true). Brugerdefineretobservation - C3-RepeatingValueH2 Visiteres: BrugerdefineretObservationsvalueH2 Examples */
    var repeating: Boolean? = null,
    /** V-of-string - Det dokument der er knyttet til den kommende hændelse. Brugerdefineretobservation - C3-DocumentGroupValueH2 Visiteres: BrugerdefineretObservationsvalueH2 Examples */
    var repeatingDocumentGroupValue: String? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {
    /**
     * Overridden only to call the CuraEntity default. The result is whatever that interface
     * implementation derives from meta.
     */
    override val clientCreateOrServerCreateTimestamp: CuraTimestamp? get() = super.clientCreateOrServerCreateTimestamp

    override val clientUpdateOrServerUpdatedTimestamp: CuraTimestamp? get() = super.clientUpdateOrServerUpdatedTimestamp

    /**
     * Builds a new Reference from the current id on every access. If id is reassigned, later
     * references point to the new id, while references taken earlier keep the old one.
     */
    val reference get() = Reference<CuraExternalAppointment>(id)

    /**
     * The companion supplies the FHIR metadata this entity type is registered under. fhirName is
     * also the prefix passed to Id.create for the default id, so new instances are named as
     * Appointment resources.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraExternalAppointment"
        override val fhirId = "CuraExternalAppointment"
        override val fhirName = "Appointment"
        // Search include that pulls in the resource referenced by responsible. The string follows
        // the FHIR form resource type, colon, search parameter, and must stay in step with
        // fhirName.
        val INCLUDE_RESPONSIBLE get() = SearchInclude("Appointment:responsible")
        val INCLUDE_PLACER get() = SearchInclude("Appointment:placer")
        // Pulls in the actors referenced from participant entries. Actors may be any Entity type,
        // so the included results can be of mixed types.
        val INCLUDE_PARTICIPANT_ACTOR get() = SearchInclude("Appointment:participant.actor")
    }

    /**
     * One participant in the appointment. Only status is required. actor may reference any Entity
     * subtype through the out projection.
     */
    @Serializable
    data class Participant(
        override var id: String? = null,
        var status : ParticipationStatusEnum,
        var actor : Reference<out Entity>? = null,
        var type: ParticipantTypeEnum? = null
    ) : BasicElement
}
