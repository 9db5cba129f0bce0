/*
 * Models an ad hoc depot aid task stored as a FHIR Basic resource, whose companion supplies the
 * resource type, profile, id and a search include that pulls in the linked worksheet.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.MetaInformation
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import com.privivio.cura.kotlin.dataservice.coredataservice.searcharguments.SearchInclude
import com.privivio.cura.kotlin.valuesets.AidRequisitionTaskStatus
import kotlinx.serialization.Serializable

/**
 * The default id is created from the companion's fhirName, so new tasks get ids for the Basic
 * resource type.
 */
@Serializable
data class DepotAidAdhocTask(
	override var id: Id = Id.create(fhirName),
	val code : CodeableConcept = CodeableConcept(null, listOf(Coding(null, "DepotAidAdhocTask", system = Uri("http://curafhir.dk/p")))),
	var status: AidRequisitionTaskStatus,
	var description: String? = null,
	var worksheet: Reference<DepotAidWorksheet>? = null,
	override var meta: MetaInformation? = null
) : CuraEntity {
	companion object : EntityCompanion
	{
		override val fhirName : String
			get() = "Basic"

		override val fhirProfile : String
			get() = "http://curafhir.dk/p/DepotAidAdhocTask"

		override val fhirId : String
			get() = "DepotAidAdhocTask"

		// Built from the resource type and the property name, giving "Basic:worksheet"; renaming
		// the worksheet property changes this include.
		val INCLUDE_WORKSHEET : SearchInclude
			get() = SearchInclude("${fhirName}:${DepotAidAdhocTask::worksheet.name}")
	}
	
	/**
	 * Recomputed on each access from the current id, so it follows any reassignment of id.
	 */
	val reference : Reference<DepotAidAdhocTask>
		get() = Reference(id)
}
