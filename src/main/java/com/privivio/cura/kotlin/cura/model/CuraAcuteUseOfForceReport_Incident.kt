/*
 * Holds one incident of an acute use-of-force report, with start and end times, a practitioner
 * reference, an optional comment and an optional id.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import kotlinx.serialization.Serializable

/**
 * Only id and comment have defaults, so decoding fails when start, end or practitioner is missing.
 */
@Serializable
data class CuraAcuteUseOfForceReport_Incident(	

	override var id: String? = null,

	var end: kotlinx.datetime.LocalDateTime,

	var practitioner: Reference<CuraPractitioner>,

	var start: kotlinx.datetime.LocalDateTime,

	var comment: String? = null



) : BasicElement {

	/**
	 * Gives profile, name and id strings per type rather than per instance.
	 */
	companion object : EntityCompanion {

        override val fhirProfile = "http://curafhir.dk/x/CuraAcuteUseOfForceReport/incident"
		override val fhirName = "CuraAcuteUseOfForceReport_Incident"
		override val fhirId = "incident"



	}

}
