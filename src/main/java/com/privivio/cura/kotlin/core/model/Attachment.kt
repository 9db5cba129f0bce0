package com.privivio.cura.kotlin.core.model

import com.privivio.cura.kotlin.basictypes.BasicElement
import com.privivio.cura.kotlin.basictypes.types.Base64Binary
import com.privivio.cura.kotlin.basictypes.types.Id
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.dataservice.coredataservice.EntityCompanion
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * Attachment type
 *
 * @property[id][String]: Unique id for inter-element referencing
 * @property[contentType][String]: Mime type of the content, with charset etc.
 * @property[creation][LocalDateTime]: Date attachment was first created
 * @property[data][Base64Binary]: Data inline, base64ed
 * @property[hash][Base64Binary]: Hash of the data
 * @property[language][String]
 * @property[size][UInt]: Number of bytes of content (if url provided)
 * @property[title][String]: Label to display in place of the data
 * @property[url][Uri]: Uri where data can be found
 */
@Serializable
@Suppress("EnumEntryName","PropertyName")
data class Attachment(
    override var id: String? = null,
    var contentType : String? = null,
    var creation : LocalDateTime? = null,
    var data: Base64Binary? = null,
    var hash : Base64Binary? = null,
    var language : String? = null,
    var size : UInt? = null,
    var title: String? = null,
    var url: Uri? = null
): BasicElement {
    /**
     * The companion is the EntityCompanion for this type, so FHIR metadata is read from the class
     * itself rather than from an instance.
     */
    companion object: EntityCompanion {
        /**
         * Both createId overloads delegate unchanged to the EntityCompanion defaults; they are
         * restated here only as explicit overrides.
         */
        override fun createId(value: String): Id = super.createId(value)
        override fun createId(system: String, value: String): Id = super.createId(system, value)

        /**
         * The profile URL is a plain identifier constant; nothing here fetches it.
         */
        private const val FHIR_PROFILE : String = "http://curafhir.dk/p/Attachment"
        private const val FHIR_NAME : String = "Attachment"
        private const val FHIR_ID : String = "Attachment"

        /**
         * Getters return the private constants, so every read yields the same value and callers
         * cannot change it.
         */
        override val fhirProfile: String get() = FHIR_PROFILE
        override val fhirName: String get() = FHIR_NAME
        override val fhirId: String get() = FHIR_ID
    }

}
