/*
 * Converts AttachmentsData to and from its FHIR JSON form, where each field is an entry in the
 * resource's "extension" array, keyed by its "url". mapJson looks up each extension and maps it
 * with the matching field mapper. For a required field that yields null, it asks
 * DepotInvalidEntityHandler for a substitute and throws if there is none. mapToFhir writes the
 * same three URLs back, so output from mapToFhir can be read by mapJson.
 */
package com.privivio.cura.kotlin.depot.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.BooleanMapper
import com.privivio.cura.kotlin.core.model.CodeableConcept
import com.privivio.cura.kotlin.core.model.CodeableConceptMapper
import com.privivio.cura.kotlin.core.model.CuraAttachment
import com.privivio.cura.kotlin.core.model.CuraAttachmentMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.depotdataservice.DepotInvalidEntityHandler
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class AttachmentsDataMapper {
    companion object: BaseElementMapper<AttachmentsData> {
        /**
         * A null resource gives null and no error. A missing id is allowed and passes through as
         * null, but each of the three value fields is required.
         */
        override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>): AttachmentsData? {
            if (jsonResource == null) {
                return null
            }

            // If the resource has no "extension" array, this is null. Every lookup below then
            // finds nothing, and each field falls through to the missing-field handling.
            val extensions = jsonResource["extension"]?.jsonArray
            val id = JsonModelHelper.getIdAsString(jsonResource)

            // The attachment extension object is passed whole to CuraAttachmentMapper, not a
            // nested value key. This matches mapToFhir, which merges the attachment's fields
            // directly into this object.
            val _attachmentExt = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/CuraAttachment")
            val _attachment = CuraAttachmentMapper.mapJson(_attachmentExt, includes)
            // Fallback chain: the mapped value, else whatever the handler returns cast to the
            // field type, else an exception naming the field and resource id.
            val attachment = _attachment
                ?: DepotInvalidEntityHandler.handleRequiredFieldMissing("AttachmentsData", "attachment") as CuraAttachment?
                ?: throw PlatformServiceException("Required value for field: AttachmentsData.attachment of type: ${CuraAttachment::class.simpleName} not found for resource: $id")

            val _attachmentTypeExt = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidKind/aidConfiguration/attachmentsData/attachmentType")
            // Unlike the attachment, the concept is nested under "valueCodeableConcept". An
            // extension present without that key maps the same as an absent one.
            val _attachmentType = _attachmentTypeExt?.get("valueCodeableConcept")?.jsonObject
            val attachmentType = CodeableConceptMapper.mapJson(_attachmentType, includes)
                ?: DepotInvalidEntityHandler.handleRequiredFieldMissing("AttachmentsData", "attachmentType") as CodeableConcept?
                ?: throw PlatformServiceException("Required value for field: AttachmentsData.attachmentType of type: ${CodeableConcept::class.simpleName} not found for resource: $id")

            val _citizenAccessExt = JsonHelper.findJsonObject(extensions, "url", "http://curafhir.dk/x/AidKind/aidConfiguration/attachmentsData/citizenAccess")
            // BooleanMapper receives the whole extension object, mirroring FhirHelper.toFhir
            // writing into that object in mapToFhir.
            val _citizenAccess = BooleanMapper.mapJson(_citizenAccessExt)
            val citizenAccess = _citizenAccess
                ?: DepotInvalidEntityHandler.handleRequiredFieldMissing("AttachmentsData", "citizenAccess") as Boolean?
                ?: throw PlatformServiceException("Required value for field: AttachmentsData.citizenAccess of type: ${Boolean::class.simpleName} not found for resource: $id")

            return AttachmentsData(id, attachment, attachmentType, citizenAccess)
        }

        /**
         * Mirrors mapJson; a null input gives null output.
         */
        override fun mapToFhir(resource: AttachmentsData?): JsonObject? {
            if (resource == null){
                return null
            }
            return buildJsonObject {
                // The "id" key is only written when an id is set, so new entities serialize
                // without one.
                resource.id?.also {
                    put("id", it)
                }

                // Extensions are written in the order attachment, citizenAccess, attachmentType.
                // mapJson finds each one by URL, so the order does not matter when reading back.
                putJsonArray("extension") {
                    addJsonObject {
                        put("url", "http://curafhir.dk/x/CuraAttachment")
                        // The attachment's JSON fields are copied into the same object as "url".
                        // If its mapper returns null, the extension holds only the url, and
                        // mapJson would then find no attachment.
                        CuraAttachmentMapper.mapToFhir(resource.attachment)?.run {
                            forEach { put(it.key, it.value) }
                        }
                    }

                    addJsonObject {
                        put("url", "http://curafhir.dk/x/AidKind/aidConfiguration/attachmentsData/citizenAccess")
                        FhirHelper.toFhir(this, resource.citizenAccess)
                    }

                    addJsonObject {
                        put("url", "http://curafhir.dk/x/AidKind/aidConfiguration/attachmentsData/attachmentType")
                        // If the concept maps to null, "valueCodeableConcept" is omitted and
                        // mapJson treats attachmentType as missing.
                        CodeableConceptMapper.mapToFhir(resource.attachmentType)?.also {
                            put("valueCodeableConcept", it)
                        }
                    }

                }
            }
        }
    }
}
