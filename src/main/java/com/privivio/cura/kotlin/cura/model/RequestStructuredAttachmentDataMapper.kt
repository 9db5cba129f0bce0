/*
 * Converts RequestStructuredAttachmentData to and from its FHIR JSON form. Each field is kept as
 * an entry of the object's "extension" array, and each entry is tagged by a "url" under the
 * attachmentData profile. mapJson finds each field's entry by that url and hands the value to the
 * field's own mapper. mapToFhir builds the same entries back. Both directions return null for null
 * input, and neither keeps state between calls.
 */
package com.privivio.cura.kotlin.cura.model

import com.privivio.cura.kotlin.basictypes.JsonHelper
import com.privivio.cura.kotlin.basictypes.mapper.UriMapper
import com.privivio.cura.kotlin.basictypes.types.Uri
import com.privivio.cura.kotlin.core.model.Coding
import com.privivio.cura.kotlin.core.model.CodingMapper
import com.privivio.cura.kotlin.dataservice.coredataservice.InvalidEntityHandler
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.FhirHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.json.JsonModelHelper
import com.privivio.cura.kotlin.dataservice.coredataservice.internal.mapper.BaseElementMapper
import com.privivio.cura.kotlin.dataservice.curadataservice.CuraInvalidEntityHandler
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

public class RequestStructuredAttachmentDataMapper {
    public companion object : BaseElementMapper<RequestStructuredAttachmentData> {
        /**
         * Returns null only when the input is null. Every other outcome is either a complete
         * object or an exception.
         */
        public override fun mapJson(jsonResource: JsonObject?, includes: Map<String, JsonElement>):
            RequestStructuredAttachmentData? {
            if (jsonResource == null) {
                    return null
            }
            // If the resource has no "extension" key, this is null, and the lookups below get a
            // null list.
            val extensionList = jsonResource["extension"]?.jsonArray
            val id = JsonModelHelper.getIdAsString(jsonResource)
            // Each required field tries three things in turn. First it tries the mapped value. If
            // that is null, it tries whatever CuraInvalidEntityHandler returns for the missing
            // field, cast to the field type. If that is also null, it throws
            // PlatformServiceException with the resource id. For example, an object that has a
            // categoryCode entry but no url entry gets a Uri only if the handler supplies one.
            return RequestStructuredAttachmentData(
                id,
                CodingMapper.mapJson(
                    JsonHelper.findJsonObject(extensionList, "url",
                        "http://curafhir.dk/x/CuraRequest/attachmentData/categoryCode")?.jsonObject?.get("valueCoding")?.jsonObject,
                    includes
                )
                    ?: (CuraInvalidEntityHandler as InvalidEntityHandler).handleRequiredFieldMissing(
                        "RequestStructuredAttachmentData", "categoryCode"
                    ) as Coding? ?: throw PlatformServiceException(
                        "Required value for field: RequestStructuredAttachmentData.categoryCode" +
                            " of type: ${Coding::class.simpleName} not found for resource: $id"
                    ),
                UriMapper.mapJson(JsonHelper.findJsonObject(extensionList, "url",
                    "http://curafhir.dk/x/CuraRequest/attachmentData/url")?.jsonObject)
                    ?: (CuraInvalidEntityHandler as InvalidEntityHandler).handleRequiredFieldMissing(
                        "RequestStructuredAttachmentData", "url"
                    ) as Uri? ?: throw PlatformServiceException(
                        "Required value for field: RequestStructuredAttachmentData.url" +
                            " of type: ${Uri::class.simpleName} not found for resource: $id"
                    ),
            )
        }

        /**
         * The output puts the id only when it is non-null. The "extension" array is always
         * written, even when an entry ends up holding nothing but its url.
         */
        public override fun mapToFhir(resource: RequestStructuredAttachmentData?): JsonObject? {
            if (resource == null) {
                return null
            }
            return buildJsonObject {
                resource.id?.let { put("id", it) }
                // The url entry is written before the categoryCode entry, which is the reverse of
                // the constructor order.
                putJsonArray("extension") {

                   add(
                       buildJsonObject {
                           put("url", "http://curafhir.dk/x/CuraRequest/attachmentData/url")
                           // FhirHelper writes the URI value into this same entry object, next to
                           // its "url" tag.
                           FhirHelper.toFhir(this, resource.url)
                       }
                   )
                   add(
                       buildJsonObject {
                           put("url", "http://curafhir.dk/x/CuraRequest/attachmentData/categoryCode")
                           // If CodingMapper yields null, the entry keeps only its url. Reading it
                           // back then takes the missing-field path for categoryCode.
                           CodingMapper.mapToFhir(resource.categoryCode)?.let { put("valueCoding",it) }
                       }
                   )
                }
            }
        }
    }
}
