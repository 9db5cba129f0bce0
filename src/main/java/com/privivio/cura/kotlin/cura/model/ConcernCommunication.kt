/*
 * Holds one serializable communication record: a required sent time, plus an optional link to a
 * GenericCommunicationRequest, a status, a status reason and meta information. The companion
 * supplies the profile, resource name and identifier strings, along with named search conditions
 * and an include. When no id is passed, the default id is built from the companion's fhirName, so
 * changing that name changes every new default id.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.DateTimeCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.ReferenceCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.StringCondition
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.TokenCondition
import com.privivio.cura.kotlin.valuesets.dstu2.CommunicationStatusEnum
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * An occurrence of information being transmitted; e.g. an alert that was sent to a responsible provider, a public health agency that was notified about a reportable condition
 *
 * Unique name: ConcernCommunication
 */
@Serializable
data class ConcernCommunication(
	override var id : Id = Id.create(fhirName),
	var sent : LocalDateTime,
	var requestDetail : Reference<GenericCommunicationRequest>? = null,
	var status : CommunicationStatusEnum? = null,
	var statusReason : CodeableConcept? = null,
	override var meta : MetaInformation? = null,
) : CuraEntity {

	/**
	 * Builds a new typed Reference from the current id on each read, so it follows any later
	 * reassignment of the mutable id.
	 */
	@Suppress("unused")
	val reference get() = Reference<ConcernCommunication>(id)

	/**
	 * Its fhirName is also read by the constructor's default id, so the same value names both the
	 * resource and its default ids; fhirId is a separate value.
	 */
	companion object : EntityCompanion {
		override val fhirProfile: String get() = "http://curafhir.dk/p/ConcernCommunication"
		override val fhirName: String get() = "Communication"
		override val fhirId: String get() ="ConcernCommunication"

		// Each condition is a getter, so every access creates a new object; the string is the
		// search parameter name.
		@Suppress("unused")
		val SP_REQUESTDETAIL get() =  ReferenceCondition("requestDetail")
		@Suppress("unused")
		val SP2_STATUSREASON get() =  TokenCondition("statusReason")
		@Suppress("unused")
		val SP2_STATUS get() =  TokenCondition("status")
		@Suppress("unused")
		val SP2_SENT get() =  DateTimeCondition("sent")
		@Suppress("unused")
		val SP2_IDENTIFIER get() =  TokenCondition("identifier")
		@Suppress("unused")
		val SP2_CATEGORY get() =  StringCondition("category")
		@Suppress("unused")
		val SP2_SENDER get() =  ReferenceCondition("sender")
		@Suppress("unused")
		val SP2_RECIPIENT get() =  ReferenceCondition("recipient")
		@Suppress("unused")
		val SP2_PAYLOAD get() =  TokenCondition("payload")
		@Suppress("unused")
		val SP2_MEDIUM get() =  StringCondition("medium")
		@Suppress("unused")
		val SP2_ENCOUNTER get() =  ReferenceCondition("encounter")
		@Suppress("unused")
		val SP2_RECEIVED get() =  DateTimeCondition("received")
		@Suppress("unused")
		val SP2_REASON get() =  StringCondition("reason")
		@Suppress("unused")
		val SP2_SUBJECT get() =  ReferenceCondition("subject")
		// The include joins the resource name with requestDetail, the same parameter name that
		// SP_REQUESTDETAIL uses.
		@Suppress("unused")
		val INCLUDE_REQUESTDETAIL get() = SearchInclude("Communication:requestDetail")
	}

}
