/*
 * Defines a serializable model of a group session that is stored as a FHIR HealthcareService under
 * a custom profile. The data class links the session to its location, its providing organization,
 * and optionally to practitioners and devices through typed references. Two nested element types
 * hold weekly availability slots and the service type. The companion supplies the profile,
 * resource name and id strings required by EntityCompanion, plus ready-made search conditions and
 * include directives for queries against these sessions.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraLocation
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.core.model.CuraTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.BooleanCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.StringCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition
import com.privivio.cura.kotlin.valuesets.AppointmentMeetingForm
import com.privivio.cura.kotlin.valuesets.dstu2.DaysOfWeekEnum
import kotlinx.datetime.LocalTime
import kotlinx.serialization.Serializable

/**
 * Only location, noFixedTime, prolongPossibility, providedBy, serviceType and timeScheduleDef must
 * be passed; every other field defaults to null. The default id calls Id.create with fhirName
 * ("HealthcareService") each time an instance is built without one. A data-class copy() keeps the
 * existing id unless a new one is given.
 */
@Serializable
data class CuraGroupSession(
    override var id: Id = Id.create(fhirName),
    var location: Reference<CuraLocation>,
    var noFixedTime: Boolean,
    var prolongPossibility: Boolean,
    var providedBy: Reference<CuraOrganization>,
    var serviceType: ServiceType, // Type of service provided
    var timeScheduleDef: TimeScheduleDef,
    var availabilityExceptions: String? = null,
    var availableTime: List<AvailableTime>? = null,
    var characteristic: List<@Serializable CodeableConcept>? = null,
    var comment: String? = null,
    var devices: List<Reference<CuraDevice>>? = null,
    var extraDetails: String? = null,
    var maxParticipants: Int? = null,
    var meetingForm: AppointmentMeetingForm? = null,
    var practitioners: List<@Serializable Reference<CuraPractitioner>>? = null,
    var reasonCancelled: @Serializable Coding? = null,
    var serviceCategory: CodeableConcept? = null,
    var serviceName: String? = null,
    var variant: String? = null,
    var videoMeetingLink: String? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * Every member here is a getter, so each access builds a new condition or include object
     * rather than sharing one instance. The three EntityCompanion strings are fixed constants.
     */
    companion object : EntityCompanion {
        override val fhirProfile: String
            get() = "http://curafhir.dk/p/CuraGroupSession"
        override val fhirName: String
            get() = "HealthcareService"
        override val fhirId: String
            get() = "CuraGroupSession"


        /**
         * The string passed to each condition is the searched parameter name, and it matches the
         * Kotlin property name where one exists. Renaming a property without changing its string
         * here leaves queries pointing at the old name.
         */
        val SP_PROVIDEDBY: ReferenceCondition get() = ReferenceCondition("providedBy")
        /**
         * Uses a dotted path into the nested ServiceType, so it searches on ServiceType.type
         * rather than on the whole serviceType element that SP2_SERVICETYPE addresses.
         */
        val SP_SERVICETYPE_TYPE: StringCondition get() = StringCondition("serviceType.type")
        val SP_SERVICECATEGORY: StringCondition get() = StringCondition("serviceCategory")
        val SP2_MAXPARTICIPANTS: TokenCondition get() = TokenCondition("maxParticipants")
        val SP2_NOFIXEDTIME: BooleanCondition get() = BooleanCondition("noFixedTime")
        val SP2_PROLONGPOSSIBILITY: BooleanCondition get() = BooleanCondition("prolongPossibility")
        val SP2_REASONCANCELLED: TokenCondition get() = TokenCondition("reasonCancelled")
        val SP2_VARIANT: StringCondition get() = StringCondition("variant")

        val SP2_PRACTITIONERS: ReferenceCondition get() = ReferenceCondition("practitioners")

        val SP2_DEVICES: ReferenceCondition get() = ReferenceCondition("devices")

        val SP2_MEETINGFORM: TokenCondition get() = TokenCondition("meetingForm")

        val SP2_VIDEOMEETINGLINK: StringCondition get() = StringCondition("videoMeetingLink")

        val SP2_TIMESCHEDULEDEF: TokenCondition get() = TokenCondition("timeScheduleDef")

        val SP2_SERVICETYPE: TokenCondition get() = TokenCondition("serviceType")

        val SP2_LOCATION: ReferenceCondition get() = ReferenceCondition("location")

        val SP2_SERVICENAME: StringCondition get() = StringCondition("serviceName")

        val SP2_COMMENT: StringCondition get() = StringCondition("comment")

        val SP2_EXTRADETAILS: StringCondition get() = StringCondition("extraDetails")

        val SP2_CHARACTERISTIC: StringCondition get() = StringCondition("characteristic")

        val SP2_AVAILABLETIME: TokenCondition get() = TokenCondition("availableTime")

        val SP2_AVAILABILITYEXCEPTIONS: StringCondition get() = StringCondition("availabilityExceptions")

        val SP2_IDENTIFIER: TokenCondition get() = TokenCondition("identifier")

        val SP2_PHOTO: TokenCondition get() = TokenCondition("photo")

        val SP2_TELECOM: TokenCondition get() = TokenCondition("telecom")

        val SP2_COVERAGEAREA: ReferenceCondition get() = ReferenceCondition("coverageArea")

        val SP2_SERVICEPROVISIONCODE: TokenCondition get() = TokenCondition("serviceProvisionCode")

        val SP2_ELIGIBILITY: StringCondition get() = StringCondition("eligibility")

        val SP2_ELIGIBILITYNOTE: StringCondition get() = StringCondition("eligibilityNote")

        val SP2_PROGRAMNAME: StringCondition get() = StringCondition("programName")

        val SP2_REFERRALMETHOD: TokenCondition get() = TokenCondition("referralMethod")

        val SP2_PUBLICKEY: StringCondition get() = StringCondition("publicKey")

        val SP2_APPOINTMENTREQUIRED: BooleanCondition get() = BooleanCondition("appointmentRequired")

        val SP2_NOTAVAILABLE: TokenCondition get() = TokenCondition("notAvailable")
        /**
         * Builds the same ReferenceCondition("practitioners") as SP2_PRACTITIONERS, so the two can
         * be used interchangeably.
         */
        val SP_PRACTITIONERS: ReferenceCondition get() = ReferenceCondition("practitioners")

        /**
         * Dotted path into the timeScheduleDef element, searched as a date-time rather than as the
         * token SP2_TIMESCHEDULEDEF uses.
         */
        val SP_TIMESCHEDULEDEF_ENDDATE: DateTimeCondition get() = DateTimeCondition("timeScheduleDef.endDate")





        /**
         * Include strings are the resource name followed by a colon and a reference property, for
         * example "HealthcareService:practitioners". Both halves must stay in step with fhirName
         * and with the property names.
         */
        val INCLUDE_PRACTITIONERS: SearchInclude get() = SearchInclude("HealthcareService:practitioners")
        val INCLUDE_DEVICES: SearchInclude get() = SearchInclude("HealthcareService:devices")
        val INCLUDE_PROVIDEDBY: SearchInclude get() = SearchInclude("HealthcareService:providedBy")
        val INCLUDE_LOCATION: SearchInclude get() = SearchInclude("HealthcareService:location")


    }

    /**
     * Every field is optional. Start and end are kotlinx LocalTime values with no date or time
     * zone, and nothing in this class orders them or ties them to allDay or daysOfWeek.
     */
    @Suppress("unused")
    @Serializable
    data class AvailableTime(
        override var id: String? = null,
        var allDay: Boolean? = null,
        var availableEndTime: LocalTime? = null,
        var availableStartTime: LocalTime? = null,
        var daysOfWeek: List<DaysOfWeekEnum>? = null
    ) : BasicElement

    /**
     * type is required, so a ServiceType cannot be built without one; specialty may be null or
     * empty.
     */
    @Suppress("unused")
    @Serializable
    data class ServiceType(
        override var id: String? = null,
        var type: CodeableConcept,
        var specialty: List<CodeableConcept>? = null
    ) : BasicElement

    /**
     * Built from the current id on every access. Because id is a var, reassigning it changes
     * references taken afterwards, while references taken before keep the old id.
     */
    val reference: Reference<CuraGroupSession>
        get() = Reference(id)

    /**
     * Returns the CuraEntity default unchanged, giving the same value as leaving the member
     * un-overridden.
     */
    override val clientCreateOrServerCreateTimestamp: CuraTimestamp?
        get() = super.clientCreateOrServerCreateTimestamp

    /**
     * Like the create timestamp above, this delegates straight to the interface's default getter.
     */
    override val clientUpdateOrServerUpdatedTimestamp: CuraTimestamp?
        get() = super.clientUpdateOrServerUpdatedTimestamp
}
