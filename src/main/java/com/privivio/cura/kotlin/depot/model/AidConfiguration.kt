package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import kotlinx.serialization.Serializable

/**
 * Configuration of an aid kind.
 */
@Serializable
data class AidConfiguration(
    override var id: String? = null,
    /**
     * Whether individual units of this aid kind are tracked.
     */
    var trackIndividualEntity: Boolean,
    /**
     * Whether the aid kind is active.
     */
    var active: Boolean? = null,
    /**
     * Attachments related to the product.
     */
    var attachmentsData: List<AttachmentsData>? = null,
    /**
     * Indications that the product is heavy when handled.
     */
    var isHeavy: Boolean? = null,
    var lifespanExpirationAction: String? = null,
    /**
     * Expected lifespan of the aid, in months.
     */
    var lifespanMonths: Int? = null,
    /**
     * How many units of this aid kind should be kept in stock.
     */
    var minimumStock: Int? = null,
    /**
     * Internal free-text notes about the aid kind.
     */
    var note: String? = null,
    /**
     * The aid kinds related to this configuration.
     */
    var relatedHmi: List<Reference<AidKind>>? = null,
    /**
     * Months between scheduled services.
     */
    var serviceIntervalMonths: Int? = null,
    /**
     * Where the aid kind is stocked.
     */
    var storageLocation: String? = null,
    var warrantyMonths: UInt? = null,
) : BasicElement {
    /**
     * The companion implements EntityCompanion, so the class itself serves as the lookup point for
     * its FHIR profile, name and id without needing an instance.
     */
    companion object : EntityCompanion {
        /**
         * Profile URL identifying this configuration as an extension of the AidKind resource;
         * changing it alters how serialized data is matched to this type.
         */
        override val fhirProfile: String = "http://curafhir.dk/x/AidKind/aidConfiguration"
        override val fhirName: String = "aidConfiguration"
        /**
         * Id and name are kept identical here; both must stay consistent with the profile's
         * element name.
         */
        override val fhirId: String = "aidConfiguration"
    }
}
