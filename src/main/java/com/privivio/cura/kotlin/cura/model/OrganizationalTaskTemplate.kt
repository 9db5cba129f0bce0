/*
 * Models an organizational task template that is stored as a FHIR Basic resource and is told apart
 * from other Basic resources by a fixed coding in its code. Each instance links an organization
 * through `for` and a practitioner through requester, and holds a start date, a timing and a
 * title. The default id comes from Id.create with the companion's fhirName. The companion gives
 * the profile, resource name and id that EntityCompanion needs. It also builds search conditions
 * and includes keyed by parameter name.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.core.model.CuraTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.StringCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition
import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

/**
 * Is a [CuraEntity]
 */
@Serializable
data class OrganizationalTaskTemplate(
	override var id: Id = Id.create(fhirName),
	val code: CodeableConcept = CodeableConcept(
		null,
		coding = listOf(Coding(null, "OrganizationalTaskTemplate", system = Uri("http://curafhir.dk/p"))),
	),
	var `for`: Reference<CuraOrganization>,
	var requester: Reference<CuraPractitioner>,
	var startDate: LocalDate,
	var taskTiming: TaskTiming,
	var title: String,
	var description: String? = null,
	var endDate: LocalDate? = null,

	override var meta: MetaInformation? = null
): CuraEntity {
	/** Returns a reference to this [OrganizationalTaskTemplate]. */
	val reference: Reference<OrganizationalTaskTemplate> get() { return Reference(this.id) }
	/** The date and time of the creation or server creation of this instance (if not created on client). */
	override val clientCreateOrServerCreateTimestamp: CuraTimestamp?
        get() = super.clientCreateOrServerCreateTimestamp
	/** The date and time of the most recent change or server when changed on server and not yet loaded on client. */
	override val clientUpdateOrServerUpdatedTimestamp: CuraTimestamp?
        get() = super.clientUpdateOrServerUpdatedTimestamp

	/**
	 * Because the default id parameter reads fhirName, these values must be set before any
	 * instance is created without an explicit id.
	 */
	companion object: EntityCompanion {
		override val fhirProfile: String = "http://curafhir.dk/p/OrganizationalTaskTemplate"
		/**
		 * The INCLUDE paths below start with this same resource name, so changing it means
		 * changing both of them.
		 */
		override val fhirName: String = "Basic"
		/**
		 * This value equals the code in the default coding of code, which keeps the entity id and
		 * the type tag in step.
		 */
		override val fhirId: String = "OrganizationalTaskTemplate"

		/** For search only (start)
	 */
		val SP_ENDDATE get(): DateTimeCondition { return DateTimeCondition("endDate") }
	/**
	 * Each getter builds a new condition on every access, keyed by the literal parameter string.
	 */
	val SP_FOR get(): ReferenceCondition { return ReferenceCondition("for") }
	val SP2_TITLE get(): StringCondition { return StringCondition("title") }
	val SP2_DESCRIPTION get(): StringCondition { return StringCondition("description") }
	val SP2_STARTDATE get(): DateTimeCondition { return DateTimeCondition("startDate") }
	val SP2_REQUESTER get(): ReferenceCondition { return ReferenceCondition("requester") }
	val SP2_TASKTIMING get(): TokenCondition { return TokenCondition("taskTiming") }
	val SP2_CODE get(): StringCondition { return StringCondition("code") }
	val SP2_IDENTIFIER get(): TokenCondition { return TokenCondition("identifier") }
	val SP2_SUBJECT get(): ReferenceCondition { return ReferenceCondition("subject") }
	val SP2_AUTHOR get(): ReferenceCondition { return ReferenceCondition("author") }
	val SP2_CREATED get(): DateTimeCondition { return DateTimeCondition("created") }
	/**
	 * The text follows the FHIR include form of resource name, a colon, then the reference field,
	 * so a search can also return the requester's or owner's resource.
	 */
	val INCLUDE_REQUESTER get() = SearchInclude("Basic:requester")
	val INCLUDE_FOR get() = SearchInclude("Basic:for")
	}
}
