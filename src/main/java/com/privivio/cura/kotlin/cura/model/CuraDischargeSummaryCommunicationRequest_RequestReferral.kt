package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Identifier
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * Anmodet henvisning.
 */
@Serializable
public data class CuraDischargeSummaryCommunicationRequest_RequestReferral(
    /** Unik id af elementet. */
    override var id: String? = null,
    /** Kode, der repræsenterer diagnosen. */
    public var diagnoseCode: String? = null,
    /** Teksten der beskriver diagnosen. */
    public var diagnoseText: String? = null,
    /** Koden for diagnose type. */
    public var diagnoseTypeCode: String? = null,
    /** Id for reference. */
    public var identifier: Identifier? = null,
    /** Dato og tid hvor henvisningen blev modtaget. */
    public var received: LocalDateTime? = null,
) : BasicElement {

    /**
     * The companion implements EntityCompanion, so the class name itself serves as that companion
     * and carries this type's profile, name and id metadata.
     */
    public companion object : EntityCompanion {
        public override val fhirProfile: String = "http://curafhir.dk/x/CuraDischargeSummaryCommunicationRequest/requestReferral"
        /**
         * The name joins the parent resource name and the element name with an underscore, the
         * same as the Kotlin class name.
         */
        public override val fhirName: String = "CuraDischargeSummaryCommunicationRequest_RequestReferral"
        /**
         * The short element key, equal to the last segment of the profile path above.
         */
        public override val fhirId: String = "requestReferral"

        /**
         * Passes the value unchanged to the EntityCompanion default implementation.
         */
        override fun createId(value: String): Id {
            return super.createId(value)
        }

        /**
         * This overload also takes an extension string and forwards both arguments unchanged to
         * the default implementation.
         */
        override fun createId(value: String, extension: String): Id {
            return super.createId(value, extension)
        }
    }
}
