package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Base64Binary
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.dataservice.coredataservice.Entity
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import com.privivio.cura.kotlin.dataservice.coredataservice.Reference
import kotlin.time.Instant
import kotlinx.serialization.Serializable

/**
 * A signature along with supporting context. The signature may be a digital signature that is cryptographic in nature, or some other signature acceptable to the domain. This other signature may be as simple as a graphical image representing a hand-written signature, or a signature ceremony Different signature approaches have different utilities.
 **/
@Serializable
data class Signature (
    override var id: String? = null,

    var blob: Base64Binary,

    var contentType: String,

    var type: List<Coding>,

    var `when`: Instant,

    var whoReference: Reference<Entity>? = null,
    var whoUri: Uri? = null,
) : BasicElement {

    /**
     * Constants that name this type to code working through EntityCompanion rather than an
     * instance. fhirName and fhirId are both "Signature"; the code keeps them as separate members,
     * so each can change alone.
     */
    companion object : EntityCompanion {
        /**
         * Profile URL that identifies this type; it is an identifier string only and nothing here
         * fetches it.
         */
        override val fhirProfile: String = "http://curafhir.dk/p/Signature"
        override val fhirName: String = "Signature"
        override val fhirId: String = "Signature"
    }

}
