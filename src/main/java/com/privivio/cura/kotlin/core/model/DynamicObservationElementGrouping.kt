/*
 * Holds one grouping of a dynamic observation: an optional id, component strings and coded group
 * titles, all nullable and mutable and serializable through kotlinx.
 */
package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

@Serializable
data class DynamicObservationElementGrouping(
	override var id: String? = null,

	var components: List<String>? = null,

	// Fields for grouping components:
	var groupTitle: List<Coding>? = null,

) : BasicElement
{

	// Supplies the profile URL, name and id that EntityCompanion declares, so the grouping can be
	// matched to its FHIR definition.
	companion object : EntityCompanion
	{
		override val fhirProfile = "http://curafhir.dk/x/CuraDynamicObservationStructureDefinition/dynamicObservationElementGrouping"
		override val fhirName = "dynamicObservationElementGrouping"
		override val fhirId = "dynamicObservationElementGrouping"
	}
}
