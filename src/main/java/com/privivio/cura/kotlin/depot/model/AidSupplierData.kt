package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

/**
 * Entity for 'Aid Supplier Data', described by the FHIR profile in [fhirProfile].
 */
@Suppress("unused")
@Serializable
data class AidSupplierData(
    override var id: String? = null,

    var hasSupplierContract: Boolean,
    var productName: String,

    var aidTechnicalData: List<AidTechnicalData>? = null,
    var customPrice: Double? = null,
    var defaultPurchaseQuantity: Int? = null,
    var discontinuedDate: LocalDate? = null,
    var image: Uri? = null,
    var lastUpdatedDate: LocalDate? = null,
    var price: Double? = null,
    var productDescription: String? = null,
    var productNumber: Int? = null,
    var registrationDate: LocalDate? = null,
    var supplier: Reference<AidSupplier>? = null,
    var supplierItemNumber: String? = null,
    var userManual: Uri? = null
): BasicElement {

    /**
     * The companion carries the FHIR metadata for this entity through EntityCompanion, so it can
     * be reached from the class name without an instance. Its createId overloads only delegate to
     * the EntityCompanion defaults.
     */
    companion object: EntityCompanion {
        /**
         * Profile identifier that this entity's data is described by; changing it points the
         * entity at a different profile.
         */
        override val fhirProfile = "http://curafhir.dk/x/AidKind/aidSupplierData"
        /**
         * Kept identical to fhirId here; changing one does not change the other.
         */
        override val fhirName = "aidSupplierData"
        override val fhirId = "aidSupplierData"

        /**
         * Utility function to create an [Id] of an [Entity] from a [value].
         */
        override fun createId(value: String) = super.createId(value)

        /**
         * Utility function to create an [Id] of an [Entity] from a [value] and an [extra] string.
         */
        override fun createId(value: String, extra: String) = super.createId(value, extra)
    }
}
