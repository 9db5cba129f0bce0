/*
 * Holds one price component of an invoice line item: an optional id, a numeric amount and a type
 * from InvoicePriceComponentType.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.valuesets.InvoicePriceComponentType
import kotlinx.serialization.Serializable

@Serializable
data class PriceComponent(
    override var id: String? = null,
    var amount: Double,
    var type: InvoicePriceComponentType
) : BasicElement {
    /**
     * The companion supplies the FHIR profile URL and names through EntityCompanion; the profile
     * is the prefix of the extension URLs the mapper uses.
     */
    companion object : EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/x/Invoice/lineItem/priceComponent"
        override val fhirName: String = "priceComponent"
        override val fhirId: String = "priceComponent"
    }
}
