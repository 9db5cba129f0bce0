/*
 * Models the configuration of a depot aid as a serializable entity, with a companion that supplies
 * its FHIR identifiers.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import kotlinx.serialization.Serializable

/**
 * Only active and trackIndividualEntity must be given when constructing, and everything else
 * defaults to null; warrantyMonths is unsigned, so it cannot go negative.
 */
@Serializable
data class DepotAidConfiguration(
    override var id: String? = null,
    var active: Boolean,
    var trackIndividualEntity: Boolean,
    var attachmentsData: List<DepotAttachmentsData>? = null,
    var isHeavy: Boolean? = null,
    var lifespanExpirationAction: String? = null,
    var lifespanMonths: Int? = null,
    var minimumStock: Int? = null,
    var note: String? = null,
    var relatedHmi: List<Reference<DepotAidKind>>? = null,
    var serviceIntervalMonths: Int? = null,
    var storageLocation: String? = null,
    var warrantyMonths: UInt? = null) :
    BasicElement {

    /**
     * These identifiers are per type rather than per instance, so they are readable without any
     * configuration object.
     */
    companion object:  EntityCompanion{

        override val fhirProfile: String = "http://curafhir.dk/x/DepotAidKind/aidConfiguration"
        override val fhirName: String = "depotAidConfiguration"
        override val fhirId: String = "aidConfiguration"
    }
}
