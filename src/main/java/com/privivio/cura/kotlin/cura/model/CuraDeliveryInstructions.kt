/*
 * Serializable data model for delivery instructions. The constructor has no defaults for the three
 * modification fields, so they must be supplied, while every other field is optional and defaults
 * to null. The companion object implements EntityCompanion to supply this entity's profile URL,
 * name and id.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CuraOrganization
import com.privivio.cura.kotlin.core.model.CuraPractitioner
import com.privivio.cura.kotlin.core.model.CuraTimestamp
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * The link field holds plain Uri values and the links field holds Weblink values; neither is
 * derived from the other.
 */
@Serializable
data class CuraDeliveryInstructions(
    override var id: String? = null,

    var modifiedBy: Reference<CuraPractitioner>,
    var modifiedDateTime: LocalDateTime,
    var modifiedLoginOrganization: Reference<CuraOrganization>,

    var consentGiven: Boolean? = null,
    var createdTimestamp: CuraTimestamp? = null,
    var description: String? = null,
    var goal: String? = null,
    var link: List<Uri>? = null,
    var links: List<Weblink>? = null,
    var modifiedPractitionerRole: Coding? = null,
    var proxyName: String? = null,
) : BasicElement {
    companion object: EntityCompanion {
        /**
         * The name and the id below use the same string, which is also the last path segment of
         * this profile URL.
         */
        override val fhirProfile: String = "http://curafhir.dk/x/CuraDeliveryInstructions"
        override val fhirName: String = "CuraDeliveryInstructions"
        override val fhirId: String = "CuraDeliveryInstructions"

        /**
         * Both createId overloads pass their arguments unchanged to the EntityCompanion defaults.
         */
        override fun createId(value: String): Id {
            return super.createId(value)
        }

        override fun createId(system: String, value: String): Id {
            return super.createId(system, value)
        }
    }

}
