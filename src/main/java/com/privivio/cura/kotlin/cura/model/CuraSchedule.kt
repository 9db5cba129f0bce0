package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CuraLocation
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.BooleanCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.StringCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition
import kotlinx.serialization.Serializable

/**
 * Cura profile of FHIR Resource CuraSchedule
 */
@Serializable
public data class CuraSchedule(
    override var id: Id = Id.create(Companion.fhirName),
    public var actor: Reference<CuraPractitioner>,
    public var definitionId: String,
    public var timeScheduleDef: TimeScheduleDef,
    public var comment: String? = null,
    public var isCitizenBookingAllowed: Boolean? = null,
    public var location: Reference<CuraLocation>? = null,
    public var supplier: Reference<CuraOrganization>? = null,
    public var type: CodeableConcept? = null,
    override var meta: MetaInformation? = null,
) : CuraEntity {

    /**
     * Create Reference for this resource type and id
     */
    public fun getReference(): Reference<CuraSchedule> = Reference(id)

    /**
     * Shared query vocabulary for this resource. Each condition and include is a getter, so every
     * access builds a new object and callers may change one without affecting later queries. SP_
     * and SP2_ entries differ only by prefix here; the code gives both groups the same shape, so
     * picking one only changes which name the query uses.
     */
    public companion object : EntityCompanion {

        /** can be used in queries to select based on actor */
        public val SP_ACTOR: ReferenceCondition get() = ReferenceCondition("actor")

        /** can be used in queries to select based on timeScheduleDef.startDate */
        public val SP_TIMESCHEDULEDEF_STARTDATE: DateTimeCondition
            get() = DateTimeCondition("timeScheduleDef.startDate")

        /** can be used in queries to select based on timeScheduleDef.endDate */
        public val SP_TIMESCHEDULEDEF_ENDDATE: DateTimeCondition
            get() = DateTimeCondition("timeScheduleDef.endDate")

        /** can be used in queries to select based on definitionId */
        public val SP_DEFINITIONID: StringCondition get() = StringCondition("definitionId")

        /** can be used in queries to select based on isCitizenBookingAllowed */
        public val SP_ISCITIZENBOOKINGALLOWED: BooleanCondition
            get() = BooleanCondition("isCitizenBookingAllowed")

        /** can be used in queries to select based on supplier */
        public val SP_SUPPLIER: ReferenceCondition get() = ReferenceCondition("supplier")

        /** can be used in queries to select based on timeScheduleDef */
        public val SP2_TIMESCHEDULEDEF: TokenCondition get() = TokenCondition("timeScheduleDef")

        /** can be used in queries to select based on location */
        public val SP2_LOCATION: ReferenceCondition get() = ReferenceCondition("location")

        /** can be used in queries to select based on type */
        public val SP2_TYPE: StringCondition get() = StringCondition("type")

        /** can be used in queries to select based on comment */
        public val SP2_COMMENT: StringCondition get() = StringCondition("comment")

        /** can be used in queries to select based on identifier */
        public val SP2_IDENTIFIER: TokenCondition get() = TokenCondition("identifier")

        /** can be used in queries to select based on planningHorizon */
        public val SP2_PLANNINGHORIZON: TokenCondition get() = TokenCondition("planningHorizon")

        /** can be used in queries to include supplier */
        public val INCLUDE_SUPPLIER: SearchInclude get() = SearchInclude("Schedule:supplier")

        /** can be used in queries to include location */
        public val INCLUDE_LOCATION: SearchInclude get() = SearchInclude("Schedule:location")

        /** can be used in queries to include actor */
        public val INCLUDE_ACTOR: SearchInclude get() = SearchInclude("Schedule:actor")

        // This is the profile declared for this entity through EntityCompanion. It is kept apart
        // from fhirName and fhirId, so renaming either of those does not change it.
        override val fhirProfile: String = "http://curafhir.dk/p/CuraSchedule"
        // The default id in the constructor is built from this name, so new schedules get ids of
        // the "Schedule" resource type. The include paths above also start with "Schedule:", so
        // changing this value without changing them would make includes and new ids point at
        // different resource types.
        override val fhirName: String = "Schedule"
        // This identifies the profile and not the resource type. It is never used for ids or
        // include paths, so it can differ from fhirName, as it does here.
        override val fhirId: String = "CuraSchedule"
    }
}
