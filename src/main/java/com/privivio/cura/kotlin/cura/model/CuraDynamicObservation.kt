/*
 * Holds one dynamic observation about a citizen. Seven fields have no default: code,
 * informationType, issued, performer, relevantForUserRole, status and subject. issued is a
 * kotlin.time Instant, whereas effectiveDateTime is a zone-less LocalDateTime, and effectivePeriod
 * sits beside it as an independent nullable field; the class lets both, either or neither be set.
 * nextStep references another CuraDynamicObservation, so observations can be chained step by step,
 * and SP_NEXTSTEP searches along that link. performer is typed only as a CuraEntity reference, so
 * any Cura resource can be assigned.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.Attachment
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.DynamicObservationInstructionLink
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraCitizen
import com.privivio.cura.kotlin.core.model.Period
import com.privivio.cura.kotlin.core.model.Quantity
import com.privivio.cura.kotlin.core.model.Range
import com.privivio.cura.kotlin.core.model.Ratio
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition
import com.privivio.cura.kotlin.valuesets.CuraUserRole
import com.privivio.cura.kotlin.valuesets.InformationTypeValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.ObservationStatusEnum
import kotlin.time.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.serialization.Serializable

/**
 * The CuraDynamicObservation profile, a FHIR Observation. Its fields, their types and which of
 * them are required follow CuraDynamicObservationMapper, which reads and writes them.
 */
@Serializable
data class CuraDynamicObservation(
    override var id: Id = Id.create(fhirName),
    var code: CodeableConcept,
    var informationType: InformationTypeValueSet,
    var issued: Instant,
    var performer: Reference<CuraEntity>,
    var relevantForUserRole: List<CuraUserRole>,
    var status: ObservationStatusEnum,
    var subject: Reference<CuraCitizen>,
    var effectivePeriod: Period? = null,
    var effectiveDateTime: LocalDateTime? = null,
    var comments: String? = null,
    var component: List<Component>? = null,
    var conditionReference: List<Coding>? = null,
    var context: Context? = null,
    var dynamicObservationInstructionLink: DynamicObservationInstructionLink? = null,
    var hasPreviousStep: Boolean? = null,
    var isFollowUpTaskEnabled: Boolean? = null,
    var multipleFollowUpTasksAllowed: Boolean? = null,
    var nextStep: Reference<CuraDynamicObservation>? = null,
    var selectedItemCalculationValue: List<SelectedItemCalculationValue>? = null,
    var stepwiseDocumented: Boolean? = null,
    var subTheme: List<CodeableConcept>? = null,
    var theme: List<CodeableConcept>? = null,
    var unfinished: Unfinished? = null,
    var visibleInCuraDialog: Boolean? = null,
    override var meta: MetaInformation? = null
) : CuraEntity {

    /**
     * Rebuilt from id on each read, so it always reflects the id the object has at that moment.
     */
    val reference: Reference<CuraDynamicObservation> get() = Reference(id)

    /**
     * One part of the observation, identified by its required code. Its value goes in one of nine
     * nullable fields, from valueAttachment to valueTime. The class does not limit how many are
     * filled, so code reading a component has to check each of them. summary is a nullable
     * Boolean, so it may also be absent.
     */
    @Serializable
    data class Component(
        override var id: String? = null,
        var code: CodeableConcept,
        var summary: Boolean? = null,
        var valueAttachment: Attachment? = null,
        var valueCodeableConcept: CodeableConcept? = null,
        var valuePeriod: Period? = null,
        var valueQuantity: Quantity? = null,
        var valueRange: Range? = null,
        var valueRatio: Ratio? = null,
        var valueDateTime: LocalDateTime? = null,
        var valueString: String? = null,
        var valueTime: LocalTime? = null
    ) : BasicElement

    /**
     * fhirName "Observation" is the same as in CuraEarlyIdentification; only fhirId and
     * fhirProfile differ between the two companions.
     */
    companion object : EntityCompanion {
        override val fhirProfile = "http://curafhir.dk/p/CuraDynamicObservation"
        override val fhirName = "Observation"
        override val fhirId = "CuraDynamicObservation"

        /**
         * Each include is a getter that builds a new SearchInclude for the given Observation path,
         * here context.reference.
         */
        val INCLUDE_CONTEXT_REFERENCE get() = SearchInclude("Observation:context.reference")
        /**
         * Same pattern for the unfinished.practitioner path.
         */
        val INCLUDE_UNFINISHED_PRACTITIONER get() = SearchInclude("Observation:unfinished.practitioner")
        /**
         * Token conditions on coded values. This one, SP_INFORMATIONTYPE and SP_STATUS are each
         * created afresh on every read.
         */
        val SP2_RELEVANTFORUSERROLE get() = TokenCondition("relevantForUserRole")
        /**
         * Date-time condition on the "effective-end" parameter.
         */
        val SP_EFFECTIVE_END get() = DateTimeCondition("effective-end")
        val SP_INFORMATIONTYPE get() = TokenCondition("informationType")
        /**
         * Reference search on nextStep. Searching it with a given observation's reference matches
         * the observations whose nextStep points at that one.
         */
        val SP_NEXTSTEP get() = ReferenceCondition("nextStep")
        val SP_STATUS get() = TokenCondition("status")
        val SP_SUBJECT get() = ReferenceCondition("subject")
    }
}
