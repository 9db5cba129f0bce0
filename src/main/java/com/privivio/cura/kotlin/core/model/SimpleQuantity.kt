package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.valuesets.dstu2.QuantityComparatorEnum
import kotlinx.serialization.Serializable

/**
 * A measured or measurable amount.
 */
@Serializable
data class SimpleQuantity(
        override var id: String? = null,

        /**
        Coded form of the unit.
         */
        var code: String? = null,
        /**
        < | <= | >= | > - how to understand the value.
         */
        var comparator: QuantityComparatorEnum? = null,
        /**
        System that defines coded unit form, e.g. UCUM.
         */
        var system: Uri? = null,
        /**
        Unit representation, e.g. mg, m/s.
         */
        var unit: String? = null,
        /**
        Numerical value (with implicit precision).
         */
        var value: Double? = null)
    : BasicElement {

    /**
     * The companion supplies the FHIR metadata and id factory shared by every SimpleQuantity, so
     * callers can reach it through the class name without an instance.
     */
    companion object : EntityCompanion {
        /**
         * Only delegates to the interface default; the single-argument form leaves the entity name
         * to that default.
         */
        override fun createId(id: String): com.privivio.cura.kotlin.basictypes.types.Id {
            return super.createId(id)
        }

        override fun createId(entityName: String, id: String): com.privivio.cura.kotlin.basictypes.types.Id {
            return super.createId(entityName, id)
        }

        /**
         * Profile, name and id are fixed per type; changing any of them changes how this element
         * is identified in FHIR documents.
         */
        override val fhirProfile: String = "http://curafhir.dk/p/SimpleQuantity"

        override val fhirName: String = "SimpleQuantity"

        override val fhirId: String = "SimpleQuantity"
    }
}
