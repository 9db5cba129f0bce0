/*
 * Models an appointment series as a serializable entity stored under the resource type
 * Appointment, with required participants, status and schedule definition and a range of optional
 * descriptive fields. The companion supplies the profile URL, the resource name and the profile
 * id, and its resource name also seeds the default id. Nested Participant entries carry each
 * actor's participation status, official start and end, and a link to a granted procedure request.
 * The companion also builds the search conditions and include directives used to query this
 * entity, naming fields by their string keys.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.StringCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition
import com.privivio.cura.kotlin.valuesets.AppointmentDeliveryStatus
import com.privivio.cura.kotlin.valuesets.AppointmentMeetingForm
import com.privivio.cura.kotlin.valuesets.AppointmentTypeValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.AppointmentStatusEnum
import com.privivio.cura.kotlin.valuesets.dstu2.ParticipationStatusEnum
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable
import kotlin.time.Instant

/**
 * @property participant Deltagere
 * @property status Status
 * @property timeScheduleDef Tidsskemadefinition
 * @property activities Aktivitet
 * @property appointmentType Aftaletype
 * @property comment Kommentar
 * @property deliveryStatus Leveringsstatus
 * @property description Beskrivelse
 * @property identifier Identifikator
 * @property meetingForm Mødeform
 * @property order Henvisning
 * @property reasonCancelled Begrundelse for aflysning
 * @property singleVisitType Enkelt besøgstype
 * @property statusChangeDate Statusændringsdato
 * @property videoMeetingLink Web Conference Link
 */
@Serializable
data class CuraAppointmentSeries(
  override var id: Id                       = Id.create(fhirName),
  var participant: List<Participant>,
  var status: AppointmentStatusEnum,
  var timeScheduleDef: TimeScheduleDef,
  var activities:              List<Coding>?                  = null,
  var appointmentType:         AppointmentTypeValueSet?       = null,
  var comment:                 String?                        = null,
  var deliveryStatus:          AppointmentDeliveryStatus?     = null,
  var description:             String?                        = null,
  var identifier:              List<Identifier>?              = null,
  var meetingForm:             AppointmentMeetingForm?  = null,
  var order:                   List<Reference<CuraPlannedProcedureRequest>>? = null,
  var reasonCancelled:         Coding?           = null,
  var singleVisitType:         Coding?        = null,
                                                      var statusChangeDate: LocalDateTime?    = null,
  var videoMeetingLink:        String?                        = null,
  override var meta:           MetaInformation?     = null
): CuraEntity
{
  // Built from the current id on every read, so after id is reassigned the reference points at the
  // new id. It has no backing field and is not a constructor parameter, so kotlinx.serialization
  // leaves it out of the encoded form.
  val reference: Reference<CuraAppointmentSeries>
    get() = Reference(id)

  /**
   * @property actor Aktør
   * @property comment Kommentar
   * @property grant Bevilling
   * @property id Id
   * @property otherPlace Anden sted
   * @property reasonCancelled Begrundelse for aflysning
   * @property start Officiel start
   * @property status Status
   * @property translation Translation
   * @property end Officiel slut
   */
  @Serializable
  data class Participant(
    override var id:     String?                            = null,
    var status:               ParticipationStatusEnum,
    var actor:                Reference<out Entity>?                   = null,
    var comment:              String?                                  = null,
    var end:                  Instant?                                 = null,
    var grant:                Reference<CuraGrantedProcedureRequest>?        = null,
    var otherPlace:           String?                                  = null,
    var reasonCancelled:      Coding?                           = null,
    var start:                Instant?                                 = null,
    var translation:          Translation?                             = null

  ): BasicElement

  // The id default in the constructor reads fhirName from here, so a series created without an
  // explicit id gets Id.create called with Appointment.
  companion object: EntityCompanion
  {
    // fhirName gives the resource type used both for the default id and as the prefix of the
    // include strings below, while fhirProfile and fhirId name this specific profile.
    override val fhirProfile           = "http://curafhir.dk/p/CuraAppointmentSeries"
    override val fhirName              = "Appointment"
    override val fhirId                = "CuraAppointmentSeries"

    // Each condition is a getter, so every read builds a new instance and no condition object is
    // shared between two reads. The string is the search key, and these first keys match
    // properties of this class.
    val SP2_REASONCANCELLED              get() = TokenCondition("reasonCancelled")
    val SP2_STATUSCHANGEDATE             get() = DateTimeCondition("statusChangeDate")
    val SP2_SINGLEVISITTYPE              get() = TokenCondition("singleVisitType")

    // The inline comment names the target type, which matches the element type of the order
    // property's Reference list.
    val SP2_ORDER                        get() = ReferenceCondition("order") // CuraPlannedProcedureRequest
    val SP2_APPOINTMENTTYPE              get() = TokenCondition("appointmentType")

    val SP2_DELIVERYSTATUS               get() = TokenCondition("deliveryStatus")
    // activities holds a list of Coding, so it is searched as a token rather than as text.
    val SP2_ACTIVITIES                   get() = TokenCondition("activities") // Coding
    val SP2_MEETINGFORM                  get() = TokenCondition("meetingForm")
    val SP2_VIDEOMEETINGLINK             get() = StringCondition("videoMeetingLink")

    // timeScheduleDef is a nested object in this class but is searched here as a token.
    val SP2_TIMESCHEDULEDEF              get() = TokenCondition("timeScheduleDef")

    val SP2_IDENTIFIER                get() = TokenCondition("identifier")
    val SP2_STATUS                    get() = TokenCondition("status")
    val SP2_DESCRIPTION               get() = StringCondition("description")
    val SP2_COMMENT                   get() = StringCondition("comment")
    val SP2_PARTICIPANT               get() = TokenCondition("participant")
    // From here on, the keys type, reason, priority, start, end, minutesDuration and slot have no
    // property of the same name in this class. Among them, start and end exist only on
    // Participant.
    val SP2_TYPE                      get() = StringCondition("type")
    val SP2_REASON                    get() = StringCondition("reason")
    val SP2_PRIORITY                  get() = TokenCondition("priority")
    val SP2_START                     get() = DateTimeCondition("start")
    val SP2_END                       get() = DateTimeCondition("end")
    val SP2_MINUTESDURATION           get() = TokenCondition("minutesDuration")
    val SP2_SLOT                      get() = ReferenceCondition("slot")

    // Include strings follow FHIR's Type:searchParam form with Appointment as the prefix. This one
    // pulls in the CuraPlannedProcedureRequest entries referenced by order.
    val INCLUDE_ORDER                           get() = SearchInclude( "Appointment:order")
    // actor is typed Reference<out Entity>, so resources included through this path may be of any
    // entity type.
    val INCLUDE_PARTICIPANT_ACTOR               get() = SearchInclude( "Appointment:participant.actor")
    // Follows each participant's grant, which references a CuraGrantedProcedureRequest.
    val INCLUDE_PARTICIPANT_GRANT             get() = SearchInclude( "Appointment:participant.grant")


  }

}
