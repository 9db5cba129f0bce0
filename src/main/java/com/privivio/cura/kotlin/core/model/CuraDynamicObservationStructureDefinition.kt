/*
 * Models a serializable structure definition for dynamic observations, built as a data class whose
 * required fields have no defaults and whose many optional fields default to null. Its companion
 * supplies the profile URL, resource name and id prefix that identify the entity type, plus
 * getters that build search conditions keyed by field name. getReference turns the instance's
 * current id into a typed Reference. The nested Contact, Differential, Mapping and Snapshot
 * classes model sub-elements and each carries its own nullable element id.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.BooleanCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.CodeCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.StringCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.UriCondition
import com.privivio.cura.kotlin.valuesets.CuraUserRole
import com.privivio.cura.kotlin.valuesets.InformationTypeValueSet
import com.privivio.cura.kotlin.valuesets.dstu2.ConformanceResourceStatusEnum
import com.privivio.cura.kotlin.valuesets.dstu2.ExtensionContextEnum
import com.privivio.cura.kotlin.valuesets.dstu2.StructureDefinitionKindEnum

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization treats a constructor property without a default as required, so abstract,
 * code, kind, name, relevantForUserRoles, status and url must be present when decoding, while
 * every other field may be absent. When no id is passed, each construction calls Id.create with
 * the companion's fhirName, "StructureDefinition". Because id and meta are primary-constructor
 * properties of a data class, they take part in equals and hashCode, so two otherwise identical
 * definitions with different ids are unequal.
 */
@Serializable
data class CuraDynamicObservationStructureDefinition(
//	CoreEntity:

	override var id: Id = Id.create(fhirName),
	val abstract: Boolean,
	val code: List<Coding>,
	val kind: StructureDefinitionKindEnum,
	val name: String,
	val relevantForUserRoles: List<CuraUserRole>,
	val status: ConformanceResourceStatusEnum,
	val url: Uri,

	val allowedFollowUpUserRoles: List<CuraUserRole>? = null,
	val base: Uri? = null,
	val commentsDisabled: Boolean? = null,
	val constrainedType: String? = null,
	val contact: List<Contact>? = null,
	val context: List<String>? = null,
	val contextType: ExtensionContextEnum? = null,
	val copyright: String? = null,
	val date: LocalDateTime? = null,
	val defaultFollowUpPractitionerRoles: List<DefaultFollowUpPractitionerRoles>? = null,
	val description: String? = null,
	val differential: Differential? = null,
	val display: String? = null,
	val dynamicObservationElementGrouping: List<DynamicObservationElementGrouping>? = null,
	val dynamicObservationFormula: List<DynamicObservationFormula>? = null,
	val dynamicObservationInstructionLink: DynamicObservationInstructionLink? = null,
	val experimental: Boolean? = null,
	val fhirVersion: String? = null,
	val followUpUserRole: CuraUserRole? = null,
	val identifier: List<Identifier>? = null,
	val informationType: InformationTypeValueSet? = null,
	val isFollowUpTaskEnabled: Boolean? = null,
	val mapping: List<Mapping>? = null,
	val multipleFollowUpTasksAllowed: Boolean? = null,
	val observationConditionReference: List<Coding>? = null,
	val publisher: String? = null,
	val relevantCreatorUserRoles: List<CuraUserRole>? = null,
	val requirements: String? = null,
	val selectionListCalculationValue: List<SelectionListCalculationValue>? = null,
	val snapshot: Snapshot? = null,
	val stepwiseDocumented: Boolean? = null,
	val theme: List<CodeableConcept>? = null,
	val useContext: List<CodeableConcept>? = null,
	val version: String? = null,
	val visibleInCuraDialogEnabled: Boolean? = null,

//	CoreEntity:

	override var meta: MetaInformation? = null
): CoreEntity
{
	// These constants give the entity's identity to the data service through the EntityCompanion
	// contract, and fhirName also feeds the default id above.
	companion object: EntityCompanion
	{
		override val fhirProfile = "http://curafhir.dk/p/CuraDynamicObservationStructureDefinition"
		override val fhirName = "StructureDefinition"
		override val fhirId = "CuraDynamicObservationStructureDefinition"

		// Each getter calls a constructor on every access, so every read yields a fresh condition
		// object and no instance is shared between queries. The string passed to each condition is
		// the exact name of a property declared on this class.
		val SP_INFORMATIONTYPE get() = TokenCondition("informationType")
		val SP_STATUS get() = TokenCondition("status")
		val SP_URL get() = UriCondition("url")

		// Each condition type tracks the field's shape: list, enum and nested-element fields use
		// TokenCondition, while Boolean fields use BooleanCondition below.
		val SP2_DYNAMICOBSERVATIONINSTRUCTIONLINK get() = TokenCondition("dynamicObservationInstructionLink")
		val SP2_OBSERVATIONCONDITIONREFERENCE get() = TokenCondition("observationConditionReference")
		val SP2_THEME get() = TokenCondition("theme")
		val SP2_RELEVANTFORUSERROLES get() = TokenCondition("relevantForUserRoles")
		val SP2_RELEVANTCREATORUSERROLES get() = TokenCondition("relevantCreatorUserRoles")
		val SP2_ALLOWEDFOLLOWUPUSERROLES get() = TokenCondition("allowedFollowUpUserRoles")
		val SP2_DEFAULTFOLLOWUPPRACTITIONERROLES get() = TokenCondition("defaultFollowUpPractitionerRoles")
		val SP2_FOLLOWUPUSERROLE get() = TokenCondition("followUpUserRole")

		val SP2_STEPWISEDOCUMENTED get() = BooleanCondition("stepwiseDocumented")
		val SP2_COMMENTSDISABLED get() = BooleanCondition("commentsDisabled")
		val SP2_VISIBLEINCURADIALOGENABLED get() = BooleanCondition("visibleInCuraDialogEnabled")
		val SP2_ISFOLLOWUPTASKENABLED get() = BooleanCondition("isFollowUpTaskEnabled")
		val SP2_MULTIPLEFOLLOWUPTASKSALLOWED get() = BooleanCondition("multipleFollowUpTasksAllowed")

		val SP2_DYNAMICOBSERVATIONELEMENTGROUPING get() = TokenCondition("dynamicObservationElementGrouping")
		val SP2_DYNAMICOBSERVATIONFORMULA get() = TokenCondition("dynamicObservationFormula")
		val SP2_SELECTIONLISTCALCULATIONVALUE get() = TokenCondition("selectionListCalculationValue")
		val SP2_IDENTIFIER get() = TokenCondition("identifier")

		// Plain text fields are searched with StringCondition, and useContext also uses
		// StringCondition even though it holds a list of CodeableConcept.
		val SP2_VERSION get() = StringCondition("version")
		val SP2_NAME get() = StringCondition("name")
		val SP2_DISPLAY get() = StringCondition("display")
		val SP2_EXPERIMENTAL get() = BooleanCondition("experimental")
		val SP2_PUBLISHER get() = StringCondition("publisher")
		val SP2_CONTACT get() = TokenCondition("contact")
		// The date field is a kotlinx LocalDateTime, which carries no time zone, and it is matched
		// with a DateTimeCondition.
		val SP2_DATE get() = DateTimeCondition("date")
		val SP2_DESCRIPTION get() = StringCondition("description")
		val SP2_USECONTEXT get() = StringCondition("useContext")
		val SP2_REQUIREMENTS get() = StringCondition("requirements")
		val SP2_COPYRIGHT get() = StringCondition("copyright")
		val SP2_CODE get() = TokenCondition("code")
		val SP2_FHIRVERSION get() = TokenCondition("fhirVersion")
		val SP2_MAPPING get() = TokenCondition("mapping")
		val SP2_KIND get() = TokenCondition("kind")
		// constrainedType is declared as a String but is searched with a CodeCondition, not a
		// StringCondition.
		val SP2_CONSTRAINEDTYPE get() = CodeCondition("constrainedType")
		val SP2_ABSTRACT get() = BooleanCondition("abstract")
		val SP2_CONTEXTTYPE get() = TokenCondition("contextType")
		val SP2_CONTEXT get() = StringCondition("context")
		val SP2_BASE get() = UriCondition("base")
		val SP2_SNAPSHOT get() = TokenCondition("snapshot")
		val SP2_DIFFERENTIAL get() = TokenCondition("differential")
	}

	// Builds a Reference from the id held at the moment of the call; assigning a new id to the
	// property afterwards does not change a Reference that was already returned.
	fun getReference(): Reference<CuraDynamicObservationStructureDefinition>
	{
		return Reference(this.id)
	}

	// All three properties are nullable vars with null defaults, so an empty object decodes to a
	// Contact with every field null.
	@Serializable
	data class Contact(
		override var id: String? = null,
		var name: String? = null,
		var telecom: List<CuraContactPoint>? = null
	): BasicElement

	// element has no default, so decoding a differential without an element list fails, while an
	// empty list is accepted.
	@Serializable
	data class Differential(

		override var id: String? = null,
		var element: List<ElementDefinition>
	): BasicElement

	// Only identity is required; comments, name and uri may be absent and then stay null.
	@Serializable
	data class Mapping(

		override var id: String? = null,
		var identity: String,
		var comments: String? = null,
		var name: String? = null,
		var uri: Uri? = null
	): BasicElement

	// Has the same fields as Differential but is a separate type, so the snapshot and differential
	// fields of the outer class cannot be mixed up at compile time.
	@Serializable
	data class Snapshot(

		override var id: String? = null,
		var element: List<ElementDefinition>
	): BasicElement

}
