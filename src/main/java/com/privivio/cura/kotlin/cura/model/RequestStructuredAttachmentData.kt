/*
 * Holds one structured attachment entry of a request: an optional id, a required category coding
 * and a required URI. The companion supplies the entity name, element id and profile URL through
 * EntityCompanion, and the class is serializable with kotlinx.serialization.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.serialization.Serializable

@Serializable
public data class RequestStructuredAttachmentData(
    public override var id: String? = null,

    /*
     * Source: extension: [ BaseElement / coding / categoryCode]
     */
    public var categoryCode: Coding,

    /*
     * Source: extension: [ BaseElement / uri / url]
     */
    public var url: Uri
) : BasicElement {
    /**
     * The profile URL is also the prefix of the extension urls that the mapper reads and writes
     * for each field.
     */
    public companion object : EntityCompanion {
        public override val fhirName: String
            get() = "RequestStructuredAttachmentData"

        public override val fhirId: String
            get() = "attachmentData"
        public override val fhirProfile: String
            get() = "http://curafhir.dk/x/CuraRequest/attachmentData"
    }
}
