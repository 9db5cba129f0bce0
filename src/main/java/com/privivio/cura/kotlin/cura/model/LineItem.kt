package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import kotlinx.serialization.Serializable

/**
 * Invoice LineItem
 *
 * Line items of a financial invoice
 * 
 */
@Serializable
data class LineItem(
    override var id: String? = null,

        /**
         *  The chargeItem that a line is related to
         *
         */
        var chargeItem: Reference<ChargeItem>,

        /**
         *  The price component that the line refers to
         *
         */
        var priceComponent: PriceComponent
):BasicElement{
    /**
     * The companion ties this line item to the invoice's lineItem profile. Unlike id, chargeItem
     * and priceComponent have no defaults and cannot be null, so both must be given.
     */
    companion object : EntityCompanion {
        override val fhirProfile: String = "http://curafhir.dk/x/Invoice/lineItem"
        override val fhirName: String = "lineItem"
        override val fhirId: String = "lineItem"
    }

}
